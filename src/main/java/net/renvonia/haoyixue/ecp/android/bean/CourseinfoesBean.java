/*
 * Holds one course entry as flat fields: ids, a title and course name, two url strings, start, end
 * and creation times, a duration and a reg_state value. It has no behaviour beyond getters and
 * setters that store and return values as given.
 */
package net.renvonia.haoyixue.ecp.android.bean;

public class CourseinfoesBean {

    /**
     * url :
     * pk_live_broadcast : 100178
     * playback_url : public/test_mp4/mov_bbb.mp4
     * title : 多发性骨髓瘤
     * start_datetime : 1535162400000
     * end_datetime : 1535169600000
     * course_name : 2018年8月25日
     * createon : 1534994280000
     * duration : 120
     * pk_course : 100322
     * pk_person : 1000849
     * reg_state : 0
     */

    private String url;
    private int pk_live_broadcast;
    /**
     * The sample value is a path without scheme or host. A reader has to combine it with some base
     * before it can be loaded as an address.
     */
    private String playback_url;
    private String title;
    /**
     * start_datetime, end_datetime and createon are long because sample values such as
     * 1535162400000 exceed Integer.MAX_VALUE (2147483647).
     */
    private long start_datetime;
    private long end_datetime;
    private String course_name;
    private long createon;
    /**
     * Stored separately from the two times. In the sample, end minus start is 7200000, which is
     * 120 × 60000 with duration 120, but nothing here recomputes or checks that relation.
     */
    private int duration;
    private int pk_course;
    private int pk_person;
    /**
     * Kept as a String even though the sample shows 0. Comparisons must use equals on the text,
     * and a numeric test needs parsing first.
     */
    private String reg_state;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPk_live_broadcast() {
        return pk_live_broadcast;
    }

    public void setPk_live_broadcast(int pk_live_broadcast) {
        this.pk_live_broadcast = pk_live_broadcast;
    }

    public String getPlayback_url() {
        return playback_url;
    }

    public void setPlayback_url(String playback_url) {
        this.playback_url = playback_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getStart_datetime() {
        return start_datetime;
    }

    public void setStart_datetime(long start_datetime) {
        this.start_datetime = start_datetime;
    }

    public long getEnd_datetime() {
        return end_datetime;
    }

    public void setEnd_datetime(long end_datetime) {
        this.end_datetime = end_datetime;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public long getCreateon() {
        return createon;
    }

    public void setCreateon(long createon) {
        this.createon = createon;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPk_course() {
        return pk_course;
    }

    public void setPk_course(int pk_course) {
        this.pk_course = pk_course;
    }

    public int getPk_person() {
        return pk_person;
    }

    public void setPk_person(int pk_person) {
        this.pk_person = pk_person;
    }

    public String getReg_state() {
        return reg_state;
    }

    public void setReg_state(String reg_state) {
        this.reg_state = reg_state;
    }
}
