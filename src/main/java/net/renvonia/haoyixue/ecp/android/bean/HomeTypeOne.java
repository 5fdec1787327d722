/*
 * Holds one course entry for Gson-style binding. @SerializedName links four JSON keys to fields
 * whose Java names differ, and every other field binds by its own name. There is no logic beyond
 * getters and setters. Missing keys leave fields at Java defaults: 0, 0.0 or null.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import com.google.gson.annotations.SerializedName;

public class HomeTypeOne {
    /**
     * The JSON key reg_state lands in finished, so getFinished and setFinished read and write
     * reg_state's value. Renaming the field stays harmless only while this annotation keeps the
     * key.
     */
    @SerializedName("reg_state")
    private int finished;
    /**
     * pkid is a long here, while seq, forced and pk_catagory are ints.
     */
    private long pkid;
    private int seq;
    /**
     * cover_pic and course_name map to coverImage and courseName. Callers use the camelCase
     * accessors; the wire uses the snake_case keys.
     */
    @SerializedName("cover_pic")
    private String coverImage;
    @SerializedName("course_name")
    private String courseName;
    private double course_score;
    private String createby;
    private long createon;

    private String intro;
    private double length;
    private int pk_catagory;

    /**
     * thumbup_count and read_count map to thumbupCount and readCount. With the annotations in
     * place, a JSON key literally named thumbupCount or readCount is not used for these fields.
     */
    @SerializedName("thumbup_count")
    private int thumbupCount;
    @SerializedName("read_count")
    private int readCount;

    private int forced;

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

    public int getForced() {
        return forced;
    }

    public void setForced(int forced) {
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

    public double getCourse_score() {
        return course_score;
    }

    public void setCourse_score(double course_score) {
        this.course_score = course_score;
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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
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

    public long getPkid() {
        return pkid;
    }

    public void setPkid(long pkid) {
        this.pkid = pkid;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }
}
