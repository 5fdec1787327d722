/*
 * Holds one exam arrangement together with a student's result in it: paper and record ids, timing
 * fields, a time limit, flags, scores and a status code. All state is plain fields behind getter
 * and setter pairs. Nothing is computed, so deciding whether the exam has started, ended or been
 * passed is left to the code that reads these values.
 */
package net.renvonia.haoyixue.ecp.android.bean;

public class ExamBean {
    /**
     * Stores a long time value next to timeof_start and timeof_end. It reads 0 until this setter
     * runs.
     */
    public void setSys_time(long sys_time) {
        this.sys_time = sys_time;
    }

    public long getSys_time() {
        return sys_time;
    }

    /**
     * timeof_end : 1489371059000
     * timeof_start : 1489304400000
     * type : 1
     */


    private int pk_paper;
    /**
     * Separate from pk_paper. One bean carries both ids, and nothing here checks either against
     * the other.
     */
    private int pkid;
    private String arrange_name;
    private long sys_time;
    private boolean need_photo; //是否需要拍照
    private int show_intro;  //显示需要强调的介绍内容
    /**
     * The score fields are doubles. No comparison of stu_score with pass_score happens here, and
     * exact equality tests on doubles can miss values that differ only by rounding.
     */
    private double stu_score; //学员得分
    private double sum_score;  //卷面总分数
    private double pass_score;  //达标分数
    private int exam_duration;  //考试限时（单位分钟）
    /**
     * An unset field reads 0, which is also one of the listed codes. An unassigned status
     * therefore cannot be told apart from that state.
     */
    private int exam_status; //-1:未参与考试，0:考试中，1:待阅卷，2:阅卷中，4:作废，9:已阅卷待发布
    private String img_url;  //试卷图片
    private String exam_intro;  // 简介
    private int domainid;
    /**
     * expired and published are stored flags, not derived from timeof_end or sys_time, so they can
     * disagree with the times.
     */
    private boolean expired;
    private boolean published;
    /**
     * Defaults to false, so a bean whose flag was never assigned behaves as if repeats were not
     * allowed.
     */
    private boolean allow_repeat;
    /**
     * Stored count. It is not checked against any question list, because the bean holds none.
     */
    private int question_count;
    private boolean sealed;
    /**
     * timeof_end and timeof_start are long because samples such as 1489371059000 exceed
     * Integer.MAX_VALUE.
     */
    private long timeof_end;
    private long timeof_start;
    /**
     * Raw int code, 1 in the sample. The bean names no values for it.
     */
    private int type;
    /**
     * Reads 0 when never assigned, like every int field here.
     */
    private int ems_student_id;

    public void setNeed_photo(boolean need_photo) {
        this.need_photo = need_photo;
    }

    public boolean isNeed_photo() {
        return need_photo;
    }

    public int getEms_student_id() {
        return ems_student_id;
    }

    public void setEms_student_id(int ems_student_id) {
        this.ems_student_id = ems_student_id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getImg_url() {
        return img_url;
    }

    public boolean isAllow_repeat() {
        return allow_repeat;
    }

    public void setAllow_repeat(boolean allow_repeat) {
        this.allow_repeat = allow_repeat;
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

    public double getPass_score() {
        return pass_score;
    }

    public void setPass_score(double pass_score) {
        this.pass_score = pass_score;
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

    public int getShow_intro() {
        return show_intro;
    }

    public void setShow_intro(int show_intro) {
        this.show_intro = show_intro;
    }


    public String getArrange_name() {
        return arrange_name;
    }

    public void setArrange_name(String arrange_name) {
        this.arrange_name = arrange_name;
    }

    public int getDomainid() {
        return domainid;
    }

    public void setDomainid(int domainid) {
        this.domainid = domainid;
    }

    public String getExam_intro() {
        return exam_intro;
    }

    public void setExam_intro(String exam_intro) {
        this.exam_intro = exam_intro;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
