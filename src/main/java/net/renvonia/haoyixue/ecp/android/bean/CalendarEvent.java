package net.renvonia.haoyixue.ecp.android.bean;

/**
 * One course event of a calendar day: a course to join (JOIN) or one to remind members of (REMIND).
 * Built locally from CalendarCourse; equality is identity.
 */
public class CalendarEvent {
    private String courseName;
    /**
     * Course key.
     */
    private int pkid;
    /**
     * Number of the required course, shown in the tip.
     */
    private int seq;
    private EventType eventType;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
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

    public EventType getEventType() {
        return eventType;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public enum EventType {
        REMIND, JOIN
    }
}
