/*
 * Wraps one WorkshopActualOperation record, which links a person, a workshop and a schedule with a
 * time, a score and comments. The wrapper field is public, so code can read or assign it directly
 * as well as through the getter and setter.
 */
package net.renvonia.haoyixue.ecp.android.bean;

public class JsonsBean {
    /**
     * This field is public and mutable. Assigning it directly skips setWorkshopActualOperation,
     * which in any case only stores the reference.
     */
    public WorkshopActualOperation workshopActualOperation;

    public WorkshopActualOperation getWorkshopActualOperation() {
        return workshopActualOperation;
    }

    public void setWorkshopActualOperation(WorkshopActualOperation workshopActualOperation) {
        this.workshopActualOperation = workshopActualOperation;
    }

    public static class WorkshopActualOperation {
        /**
         * actualoperation_time is a long; this class fixes no unit or time zone for it.
         */
        private long actualoperation_time;
        private int pkid;
        private int pk_workshop;
        private int pk_schedule;
        private int pk_person;
        /**
         * score is a double with no range check, so any value, including a negative one or NaN, is
         * stored as given.
         */
        private double score;
        private String comments;

        public long getActualoperation_time() {
            return actualoperation_time;
        }

        public void setActualoperation_time(long actualoperation_time) {
            this.actualoperation_time = actualoperation_time;
        }

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public int getPk_workshop() {
            return pk_workshop;
        }

        public void setPk_workshop(int pk_workshop) {
            this.pk_workshop = pk_workshop;
        }

        public int getPk_schedule() {
            return pk_schedule;
        }

        public void setPk_schedule(int pk_schedule) {
            this.pk_schedule = pk_schedule;
        }

        public int getPk_person() {
            return pk_person;
        }

        public void setPk_person(int pk_person) {
            this.pk_person = pk_person;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }
    }
}
