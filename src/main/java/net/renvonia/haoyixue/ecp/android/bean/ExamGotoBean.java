/*
 * Holds a single exam-arrangement record, wrapped in the data member of an HttpResult reply.
 * DataBean is a flat holder of thirty settings, flags, scores, ids and times, each reached through
 * one getter and one setter with no validation or derived values. Numeric fields start at 0 and
 * booleans at false when nothing sets them, so an unset flag cannot be told apart from a false
 * one.
 */
package net.renvonia.haoyixue.ecp.android.bean;

public class ExamGotoBean extends HttpResult {

    /**
     * Null until filled, and getData does no check, so callers must test it before dereferencing.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No field carries a naming annotation, so a field-name-based JSON mapper binds each field to
     * the key spelled exactly like it. Renaming a field breaks that binding.
     */
    public static class DataBean {

        private boolean allow_repeat;
        private String arrange_name;
        private String createby;
        private long createon;
        private String dataSourceName;
        private String domainid;
        private int ems_student_id;
        /**
         * This class states no unit for the duration. Anything computed from it, such as an end
         * time from timeof_exam_start, is left to the caller.
         */
        private int exam_duration;
        private int exam_status;
        private boolean expired;
        private boolean intro_confirmed;
        private String modifiedby;
        private long modifiedon;
        private boolean need_photo;
        /**
         * The three scores sit side by side as doubles, but nothing here compares them. A pass
         * test such as stu_score >= pass_score, where 60.0 against 60.0 gives true, must be
         * written by the caller.
         */
        private double pass_score;
        private boolean paused;
        private int pk_paper;
        private int pkid;
        private boolean published;
        private int question_count;
        private boolean sealed;
        private boolean show_answer;
        private boolean show_intros;
        private double stu_score;
        private double sum_score;
        /**
         * timeof_start, timeof_end and timeof_exam_start are separate longs, and no ordering
         * between them is enforced here.
         */
        private long timeof_end;
        private long timeof_exam_start;
        private long timeof_start;
        /**
         * A raw int with no checked range.
         */
        private int type;
        /**
         * Null when no value was supplied; getImg_url returns it unchanged.
         */
        private String img_url;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        /**
         * Each boolean getter is named is plus the field name with its underscore kept, as with
         * isAllow_repeat here.
         */
        public boolean isAllow_repeat() {
            return allow_repeat;
        }

        public void setAllow_repeat(boolean allow_repeat) {
            this.allow_repeat = allow_repeat;
        }

        public String getArrange_name() {
            return arrange_name;
        }

        public void setArrange_name(String arrange_name) {
            this.arrange_name = arrange_name;
        }

        public String getCreateby() {
            return createby;
        }

        public void setCreateby(String createby) {
            this.createby = createby;
        }

        public long getCreateon() {
            return createon;
        }

        public void setCreateon(long createon) {
            this.createon = createon;
        }

        public String getDataSourceName() {
            return dataSourceName;
        }

        public void setDataSourceName(String dataSourceName) {
            this.dataSourceName = dataSourceName;
        }

        public String getDomainid() {
            return domainid;
        }

        public void setDomainid(String domainid) {
            this.domainid = domainid;
        }

        public int getEms_student_id() {
            return ems_student_id;
        }

        public void setEms_student_id(int ems_student_id) {
            this.ems_student_id = ems_student_id;
        }

        public int getExam_duration() {
            return exam_duration;
        }

        public void setExam_duration(int exam_duration) {
            this.exam_duration = exam_duration;
        }

        public int getExam_status() {
            return exam_status;
        }

        public void setExam_status(int exam_status) {
            this.exam_status = exam_status;
        }

        public boolean isExpired() {
            return expired;
        }

        public void setExpired(boolean expired) {
            this.expired = expired;
        }

        public boolean isIntro_confirmed() {
            return intro_confirmed;
        }

        public void setIntro_confirmed(boolean intro_confirmed) {
            this.intro_confirmed = intro_confirmed;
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

        public boolean isNeed_photo() {
            return need_photo;
        }

        public void setNeed_photo(boolean need_photo) {
            this.need_photo = need_photo;
        }

        public double getPass_score() {
            return pass_score;
        }

        public void setPass_score(double pass_score) {
            this.pass_score = pass_score;
        }

        public boolean isPaused() {
            return paused;
        }

        public void setPaused(boolean paused) {
            this.paused = paused;
        }

        public int getPk_paper() {
            return pk_paper;
        }

        public void setPk_paper(int pk_paper) {
            this.pk_paper = pk_paper;
        }

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public boolean isPublished() {
            return published;
        }

        public void setPublished(boolean published) {
            this.published = published;
        }

        public int getQuestion_count() {
            return question_count;
        }

        public void setQuestion_count(int question_count) {
            this.question_count = question_count;
        }

        public boolean isSealed() {
            return sealed;
        }

        public void setSealed(boolean sealed) {
            this.sealed = sealed;
        }

        public boolean isShow_answer() {
            return show_answer;
        }

        public void setShow_answer(boolean show_answer) {
            this.show_answer = show_answer;
        }

        public boolean isShow_intros() {
            return show_intros;
        }

        public void setShow_intros(boolean show_intros) {
            this.show_intros = show_intros;
        }

        public double getStu_score() {
            return stu_score;
        }

        public void setStu_score(double stu_score) {
            this.stu_score = stu_score;
        }

        public double getSum_score() {
            return sum_score;
        }

        public void setSum_score(double sum_score) {
            this.sum_score = sum_score;
        }

        public long getTimeof_end() {
            return timeof_end;
        }

        public void setTimeof_end(long timeof_end) {
            this.timeof_end = timeof_end;
        }

        public long getTimeof_exam_start() {
            return timeof_exam_start;
        }

        public void setTimeof_exam_start(long timeof_exam_start) {
            this.timeof_exam_start = timeof_exam_start;
        }

        public long getTimeof_start() {
            return timeof_start;
        }

        public void setTimeof_start(long timeof_start) {
            this.timeof_start = timeof_start;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
