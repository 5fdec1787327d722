/*
 * Describes a response whose data is one exam session record, added on top of what HttpResult
 * holds. DataBean holds the session's ids, timing, question count, scores, flags and score
 * history, each with a plain getter and setter. Numeric fields missing from a response keep their
 * Java defaults, while the String and List fields stay null.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Adds only the data field to HttpResult; data is null until it is set or filled from a response.
 */
public class PracticExamBean extends HttpResult {

    /**
     * data : {"pkid":100526,"arrange_name":"测试第一期考试","pk_arrange":180802005,"pk_student":100202,"timeof_exam_start":0,
     * "exam_duration":25,"question_count":10,"sum_score":20,"show_intro":true,"intro_confirmed":false,
     * "modifiedon":1523261568659,"sealed":false,"exam_status":0}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field names follow the JSON keys in the sample above, so name-based mapping such as Gson's
     * default fills each field from the key of the same name. Keys missing from a response leave
     * their fields at their defaults.
     */
    public static class DataBean {
        /**
         * pkid : 100526
         * arrange_name : 测试第一期考试
         * pk_arrange : 180802005
         * pk_student : 100202
         * timeof_exam_start : 0
         * exam_duration : 25
         * question_count : 10
         * sum_score : 20.0
         * show_intro : true
         * intro_confirmed : false
         * modifiedon : 1523261568659
         * sealed : false
         * exam_status : 0
         */

        private int pkid;
        private String arrange_name;
        /**
         * The ids are int: the sample pk_arrange of 180802005 fits below int's maximum of
         * 2147483647, and a larger key would not.
         */
        private int pk_arrange;
        private int pk_student;
        private long timeof_exam_start;
        private int exam_duration;
        private int question_count;
        /**
         * A double, so the sample's 20 and the comment's 20.0 both read as 20.0.
         */
        private double sum_score;
        /**
         * Not in the sample; it stays 0.0 when the response leaves it out, which looks the same as
         * a real score of zero.
         */
        private double stu_score;
        private boolean show_intro;
        private boolean intro_confirmed;
        /**
         * A long because values such as the sample's 1523261568659 exceed int's maximum of
         * 2147483647.
         */
        private long modifiedon;
        private String modifiedby;
        private boolean sealed;
        private int exam_status;
        /**
         * A list of boxed Doubles. It is null when the key is missing, and an element is null
         * where the JSON array holds null, so unboxing each element needs a null check.
         */
        private List<Double> history_score;
        /**
         * The aggregate scores are float while sum_score and stu_score are double; arithmetic that
         * mixes them is carried out in double.
         */
        private float avg_socre;
        private float max_score;
        private float min_score;
        /**
         * No sample value is given for times; it defaults to 0 when absent.
         */
        private int times;

        public String getArrange_name() {
            return arrange_name;
        }

        public void setArrange_name(String arrange_name) {
            this.arrange_name = arrange_name;
        }

        public int getQuestion_count() {
            return question_count;
        }

        public void setQuestion_count(int question_count) {
            this.question_count = question_count;
        }

        public double getSum_score() {
            return sum_score;
        }

        public void setSum_score(double sum_score) {
            this.sum_score = sum_score;
        }

        public int getExam_duration() {
            return exam_duration;
        }

        public void setExam_duration(int exam_duration) {
            this.exam_duration = exam_duration;
        }

        public boolean isIntro_confirmed() {
            return intro_confirmed;
        }

        public void setIntro_confirmed(boolean intro_confirmed) {
            this.intro_confirmed = intro_confirmed;
        }

        public boolean isShow_intro() {
            return show_intro;
        }

        public void setShow_intro(boolean show_intro) {
            this.show_intro = show_intro;
        }

        public List<Double> getHistory_score() {
            return history_score;
        }

        public void setHistory_score(List<Double> history_score) {
            this.history_score = history_score;
        }

        public double getStu_score() {
            return stu_score;
        }

        public void setStu_score(double stu_score) {
            this.stu_score = stu_score;
        }

        public float getAvg_socre() {
            return avg_socre;
        }

        public void setAvg_socre(float avg_socre) {
            this.avg_socre = avg_socre;
        }

        public int getExam_status() {
            return exam_status;
        }

        public void setExam_status(int exam_status) {
            this.exam_status = exam_status;
        }

        public float getMax_score() {
            return max_score;
        }

        public void setMax_score(float max_score) {
            this.max_score = max_score;
        }

        public float getMin_score() {
            return min_score;
        }

        public void setMin_score(float min_score) {
            this.min_score = min_score;
        }

        public String getModifiedby() {
            return modifiedby;
        }

        public void setModifiedby(String modifiedby) {
            this.modifiedby = modifiedby;
        }

        public long getModifiedon() {
            return modifiedon;
        }

        public void setModifiedon(long modifiedon) {
            this.modifiedon = modifiedon;
        }

        public int getPk_arrange() {
            return pk_arrange;
        }

        public void setPk_arrange(int pk_arrange) {
            this.pk_arrange = pk_arrange;
        }

        public int getPk_student() {
            return pk_student;
        }

        public void setPk_student(int pk_student) {
            this.pk_student = pk_student;
        }

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public boolean isSealed() {
            return sealed;
        }

        public void setSealed(boolean sealed) {
            this.sealed = sealed;
        }

        public long getTimeof_exam_start() {
            return timeof_exam_start;
        }

        public void setTimeof_exam_start(long timeof_exam_start) {
            this.timeof_exam_start = timeof_exam_start;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }
    }
}
