/*
 * Course entry, as held in MainModulesBean.courses. Gson's @SerializedName maps the JSON keys
 * dateof_end, timeof_lastopen, img_url, course_name, reg_state, read_count and thumbup_count onto
 * differently named fields, while unannotated fields match keys of their own name. Apart from
 * accessors there is no logic, and primitives read as 0 or false when their key is missing.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeTypeFive {

    /**
     * Unannotated, so it is filled from the key readed and is false when absent.
     */
    private boolean readed ;
    @SerializedName("dateof_end")
    private long dateOfEnd;
    @SerializedName("timeof_lastopen")
    private long dateOfLastOpen;
    @SerializedName("img_url")
    private String coverImage;
    @SerializedName("course_name")
    private String courseName;
    private int pk_catagory;
    @SerializedName("reg_state")
    private int finished;
    private int pkid;
    private int seq;
    @SerializedName("read_count")
    private int readCount;
    @SerializedName("thumbup_count")
    private int thumbupCount;
    /**
     * Typed as Object, so Gson stores whatever JSON value arrives. For example, true becomes
     * Boolean.TRUE and 1 becomes the Double 1.0, so callers must check the type before using it.
     */
    private Object forced;
    /**
     * Unannotated, so it is read from the key coursePositions, with elements built as JobTypeid.
     */
    private List<JobTypeid> coursePositions;
    /**
     * is_complete and is_appraise match their JSON keys by field name. Their getters are
     * isIs_complete and isIs_appraise.
     */
    private boolean is_complete;
    private boolean is_appraise;
    public boolean isIs_complete() {
        return is_complete;
    }

    public void setIs_complete(boolean is_complete) {
        this.is_complete = is_complete;
    }

    public boolean isIs_appraise() {
        return is_appraise;
    }

    public void setIs_appraise(boolean is_appraise) {
        this.is_appraise = is_appraise;
    }

    public List<JobTypeid> getCoursePositions() {
        return coursePositions;
    }

    public void setCoursePositions(List<JobTypeid> coursePositions) {
        this.coursePositions = coursePositions;
    }
    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public long getDateOfEnd() {
        return dateOfEnd;
    }

    public long getDateOfLastOpen() {
        return dateOfLastOpen;
    }

    public void setDateOfLastOpen(long dateOfLastOpen) {
        this.dateOfLastOpen = dateOfLastOpen;
    }

    public void setDateOfEnd(long dateOfEnd) {
        this.dateOfEnd = dateOfEnd;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getThumbupCount() {
        return thumbupCount;
    }

    public void setThumbupCount(int thumbupCount) {
        this.thumbupCount = thumbupCount;
    }

    public Object getForced() {
        return forced;
    }

    public void setForced(Object forced) {
        this.forced = forced;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getPk_catagory() {
        return pk_catagory;
    }

    public void setPk_catagory(int pk_catagory) {
        this.pk_catagory = pk_catagory;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public int getPkid() {
        return pkid;
    }

    public void setPkid(int pkid) {
        this.pkid = pkid;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }


}
