/*
 * Describes one course entry and, unlike the other beans here, does not extend HttpResult.
 * fastjson's JSONField annotations map response keys to differently named fields. Unannotated
 * fields such as highlights, pkid, published and seq use their own names as keys.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class RequiredCourse {
    private String highlights;
    private int pkid;
    private boolean published;
    private int seq;
    /**
     * The JSON key reg_state fills the int field finished, so getFinished returns that key's raw
     * int, not a boolean.
     */
    @JSONField(name = "reg_state")
    private int finished;
    @JSONField(name = "cover_pic")
    private String coverImage;

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }
    @JSONField(name = "course_name")
    private String courseName;
    /**
     * The keys dateof_end and dateof_start fill the long fields endTime and startTime. Nothing
     * here checks that startTime is not after endTime.
     */
    @JSONField(name = "dateof_end")
    private long endTime;
    @JSONField(name = "dateof_start")
    private long startTime;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getHighlights() {
        return highlights;
    }

    public void setHighlights(String highlights) {
        this.highlights = highlights;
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

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }
}
