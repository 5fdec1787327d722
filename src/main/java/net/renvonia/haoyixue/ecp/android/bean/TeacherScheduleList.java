/*
 * Holds an expert's schedules as a list of DataBean groups. Each group names a workshop and lists
 * its SchedulesBean entries, each with a name and a number of hours. data is a list at the top
 * level rather than a wrapper object, and every type only stores values.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the teaching schedules of an expert, grouped by workshop.
 */
public class TeacherScheduleList extends HttpResult {
    /**
     * Null until set; an empty list and a missing one are distinct states.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String workshop_name;
        private List<SchedulesBean> schedules;

        public String getWorkshop_name() {
            return workshop_name;
        }

        public void setWorkshop_name(String workshop_name) {
            this.workshop_name = workshop_name;
        }

        public List<SchedulesBean> getSchedules() {
            return schedules;
        }

        public void setSchedules(List<SchedulesBean> schedules) {
            this.schedules = schedules;
        }

        /**
         * One schedule taught; class_hour is in hours.
         */
        public static class SchedulesBean {
            private String schedule_name;
            /**
             * A double, so half hours such as 1.5 are kept. Summing hours across groups is left to
             * callers.
             */
            private double class_hour;

            public String getSchedule_name() {
                return schedule_name;
            }

            public void setSchedule_name(String schedule_name) {
                this.schedule_name = schedule_name;
            }

            public double getClass_hour() {
                return class_hour;
            }

            public void setClass_hour(double class_hour) {
                this.class_hour = class_hour;
            }
        }
    }
}
