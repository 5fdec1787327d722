/*
 * Holds one live-session entry as a plain data holder. Its private fields are read and written
 * only through paired getters and setters, with no validation, derived values or shared state. No
 * serialization annotations are present, so a reflective mapper binds these fields by their exact
 * snake_case names. Fields never assigned keep Java defaults: null for strings, 0 for the numeric
 * ones and false for playback.
 */
package net.renvonia.haoyixue.ecp.android.bean;

public class HomeTypeLive {
    private String cover_img;
    /**
     * end_datetime and start_datetime are longs, so they hold values beyond int range. The class
     * never compares them or checks that start comes before end.
     */
    private long end_datetime;
    private long start_datetime;
    private String ref1;
    private String url;
    private String title;
    /**
     * pkid and pk_cover are ints, so an id that only fits a long cannot be stored here.
     */
    private int pkid;
    private int pk_cover;
    private String introduce;
    private int max_person_number;
    private String live_code;
    /**
     * playback and playback_url are independent fields, and setting one does not change the other.
     */
    private boolean playback;
    private String playback_url;

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getMax_person_number() {
        return max_person_number;
    }

    public void setMax_person_number(int max_person_number) {
        this.max_person_number = max_person_number;
    }

    public String getLive_code() {
        return live_code;
    }

    public void setLive_code(String live_code) {
        this.live_code = live_code;
    }

    public boolean isPlayback() {
        return playback;
    }

    public void setPlayback(boolean playback) {
        this.playback = playback;
    }

    public String getPlayback_url() {
        return playback_url;
    }

    public void setPlayback_url(String playback_url) {
        this.playback_url = playback_url;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public long getEnd_datetime() {
        return end_datetime;
    }

    public void setEnd_datetime(long end_datetime) {
        this.end_datetime = end_datetime;
    }

    public long getStart_datetime() {
        return start_datetime;
    }

    public void setStart_datetime(long start_datetime) {
        this.start_datetime = start_datetime;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPkid() {
        return pkid;
    }

    public void setPkid(int pkid) {
        this.pkid = pkid;
    }

    public int getPk_cover() {
        return pk_cover;
    }

    public void setPk_cover(int pk_cover) {
        this.pk_cover = pk_cover;
    }
}
