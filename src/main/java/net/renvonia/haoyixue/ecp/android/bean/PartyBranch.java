/*
 * Groups a branch's name, id, number and flag with a list of GroupLearning entries, each holding
 * its own list of RequiredCourse records. Unlike the response beans here, it doesn't extend
 * HttpResult, and its constructor taking monthNumber pre-fills the list. Both lists start empty
 * rather than null, and the getters return the live lists, so callers add to them directly.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.ArrayList;
import java.util.List;

public class PartyBranch {
    private boolean mainParty;
    private String name;
    private int pkid;
    private int number;

    /**
     * Created empty with capacity 12 before any constructor body runs. The capacity only sizes the
     * backing array and adds no entries.
     */
    private List<GroupLearning> groupLearning = new ArrayList<>(12);

    public PartyBranch() {
    }

    /**
     * Appends monthNumber fresh GroupLearning objects. For example, new PartyBranch(3) gives a
     * list of size 3, each entry with an empty course list, while 0 or a negative value gives an
     * empty list. Other fields keep their defaults.
     */
    public PartyBranch(int monthNumber){
        for(int i=0; i<monthNumber; ++i){
            GroupLearning learning = new GroupLearning();
            groupLearning.add(learning);
        }
    }

    public boolean isMainParty() {
        return mainParty;
    }

    public void setMainParty(boolean mainParty) {
        this.mainParty = mainParty;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPkid() {
        return pkid;
    }

    public void setPkid(int pkid) {
        this.pkid = pkid;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public List<GroupLearning> getGroupLearning() {
        return groupLearning;
    }

    /**
     * Replaces the list outright. Passing null makes getGroupLearning return null.
     */
    public void setGroupLearning(List<GroupLearning> groupLearning) {
        this.groupLearning = groupLearning;
    }

    public static class GroupLearning {
        private boolean publishedArticles;
        /**
         * Starts as an empty list so callers can add without a null check, until setRequiredCourse
         * replaces it.
         */
        private List<RequiredCourse> requiredCourse = new ArrayList<>();

        public boolean isPublishedArticles() {
            return publishedArticles;
        }

        public void setPublishedArticles(boolean publishedArticles) {
            this.publishedArticles = publishedArticles;
        }

        public List<RequiredCourse> getRequiredCourse() {
            return requiredCourse;
        }

        public void setRequiredCourse(List<RequiredCourse> requiredCourse) {
            this.requiredCourse = requiredCourse;
        }
    }

    /**
     * Plain record. Nothing here keeps unFinishedNumber within courseNumber, so a value such as 5
     * unfinished of 3 is stored as given.
     */
    public static class RequiredCourse {
        private int coursePkid;
        private int courseNumber;
        private int unFinishedNumber;
        private int currentMonth;
        /**
         * Long, so large values fit. It defaults to 0 until set.
         */
        private long deadline;

        public long getDeadline() {
            return deadline;
        }

        public void setDeadline(long deadline) {
            this.deadline = deadline;
        }

        public int getCurrentMonth() {
            return currentMonth;
        }

        public void setCurrentMonth(int currentMonth) {
            this.currentMonth = currentMonth;
        }

        public int getUnFinishedNumber() {
            return unFinishedNumber;
        }

        public void setUnFinishedNumber(int unFinishedNumber) {
            this.unFinishedNumber = unFinishedNumber;
        }

        public int getCourseNumber() {
            return courseNumber;
        }

        public void setCourseNumber(int courseNumber) {
            this.courseNumber = courseNumber;
        }

        public int getCoursePkid() {
            return coursePkid;
        }

        public void setCoursePkid(int coursePkid) {
            this.coursePkid = coursePkid;
        }
    }
}
