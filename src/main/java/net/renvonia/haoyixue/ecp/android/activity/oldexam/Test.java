/*
 * Holds one parsed exam-list response. The success flag and other envelope fields come from
 * HttpResult, and data carries one DataBean per list entry. TestPresenter unescapes the response
 * text, binds it to a Test with fastjson, checks isSuccessful and hands getData to the view.
 * DataBean holds its values in private fields with paired getters and setters and has no other
 * logic. Several fields carry a Gson SerializedName, so when Gson binds them, a JSON key with a
 * different spelling fills the field.
 */
package net.renvonia.haoyixue.ecp.android.activity.oldexam;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;

public class Test extends HttpResult {

    /**
     * One entry per list item in the response. It stays null when the JSON has no data key, and
     * the list is passed to the view as it is.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared static so it can be created without an enclosing Test instance, which a JSON binder
     * needs. Its fields are private, so they are read and written only through the accessors
     * below.
     */
    public static class DataBean {

        /**
         * With Gson, the JSON key exam_status fills app_status, so the getter name differs from
         * the key. The field name itself is not read as a key.
         */
        @SerializedName("exam_status")
        private String app_status;
        private String arrange_status;
        private String end_time;
        /**
         * Gson reads exam_duration into this int. An absent key leaves it 0, which cannot be told
         * apart from an explicit 0.
         */
        @SerializedName(value = "exam_duration")
        private int exam_length;
        private String exam_type;
        /**
         * isimgok, islock and needimg are kept as the text that was sent, not as booleans, so
         * callers compare string values. An absent key leaves null.
         */
        private String isimgok;
        private String islock;

        private String needimg;
        /**
         * Scores are doubles so fractional marks survive parsing. pass_score, score and sum_score
         * default to 0.0 when their keys are missing.
         */
        private double pass_score;
        private String pk_arrange;
        private String pk_paper;
        private String pk_subject;
        private int pkid;
        /**
         * Fields without an annotation are matched by their own name, so renaming this field or
         * its accessors changes which JSON key is read.
         */
        private String publishsocre_time;
        /**
         * Gson fills this from question_count.
         */
        @SerializedName(value = "question_count")
        private int ques_number;
        /**
         * Gson fills this from stu_score.
         */
        @SerializedName(value = "stu_score")
        private double score;
        private boolean show_intro;
        private String start_time;
        /**
         * The X suffix is only the Java name; Gson reads the key status.
         */
        @SerializedName(value = "status")
        private String statusX;
        private double sum_score;
        /**
         * These three times are longs, so values above Integer.MAX_VALUE (2147483647) parse
         * without overflow. Absent keys leave 0, unlike the string start_time and end_time, which
         * are left null.
         */
        private long sys_time;
        private long timeof_end;
        private long timeof_start;
        /**
         * Gson fills this from arrange_name.
         */
        @SerializedName(value = "arrange_name")
        private String title;

        public long getSys_time() {
            return sys_time;
        }

        public void setSys_time(long sys_time) {
            this.sys_time = sys_time;
        }

        public boolean isShow_intro() {
            return show_intro;
        }

        public void setShow_intro(boolean show_intro) {
            this.show_intro = show_intro;
        }

        /**
         * Reads allow_repeat, which is declared further down after these accessors; Java allows
         * members to use a field declared later in the class.
         */
        public boolean isAllow_repeat() {
            return allow_repeat;
        }

        public void setAllow_repeat(boolean allow_repeat) {
            this.allow_repeat = allow_repeat;
        }

        /**
         * A primitive boolean, so it is false when the key is absent.
         */
        private boolean allow_repeat;

        public long getTimeof_end() {
            return timeof_end;
        }

        public void setTimeof_end(long timeof_end) {
            this.timeof_end = timeof_end;
        }

        public long getTimeof_start() {
            return timeof_start;
        }

        public void setTimeof_start(long timeof_start) {
            this.timeof_start = timeof_start;
        }

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public String getArrange_status() {
            return arrange_status;
        }

        public void setArrange_status(String arrange_status) {
            this.arrange_status = arrange_status;
        }

        public String getPk_arrange() {
            return pk_arrange;
        }

        public void setPk_arrange(String pk_arrange) {
            this.pk_arrange = pk_arrange;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPk_paper() {
            return pk_paper;
        }

        public void setPk_paper(String pk_paper) {
            this.pk_paper = pk_paper;
        }

        public String getPk_subject() {
            return pk_subject;
        }

        public void setPk_subject(String pk_subject) {
            this.pk_subject = pk_subject;
        }

        public String getPublishsocre_time() {
            return publishsocre_time;
        }

        public void setPublishsocre_time(String publishsocre_time) {
            this.publishsocre_time = publishsocre_time;
        }

        public String getExam_type() {
            return exam_type;
        }

        public void setExam_type(String exam_type) {
            this.exam_type = exam_type;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getExam_length() {
            return exam_length;
        }

        public void setExam_length(int exam_length) {
            this.exam_length = exam_length;
        }

        public String getIslock() {
            return islock;
        }

        public void setIslock(String islock) {
            this.islock = islock;
        }

        public String getStatusX() {
            return statusX;
        }

        public void setStatusX(String statusX) {
            this.statusX = statusX;
        }

        public double getSum_score() {
            return sum_score;
        }

        public void setSum_score(double sum_score) {
            this.sum_score = sum_score;
        }

        public double getPass_score() {
            return pass_score;
        }

        public void setPass_score(double pass_score) {
            this.pass_score = pass_score;
        }

        public int getQues_number() {
            return ques_number;
        }

        public void setQues_number(int ques_number) {
            this.ques_number = ques_number;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public String getNeedimg() {
            return needimg;
        }

        public void setNeedimg(String needimg) {
            this.needimg = needimg;
        }

        public String getIsimgok() {
            return isimgok;
        }

        public void setIsimgok(String isimgok) {
            this.isimgok = isimgok;
        }

        public String getApp_status() {
            return app_status;
        }

        public void setApp_status(String app_status) {
            this.app_status = app_status;
        }
    }
}
