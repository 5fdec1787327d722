/*
 * Holds the class analysis reply as plain fields with getters and setters. The fields shared by
 * all replies come from HttpResult, and the payload sits in the nested DataBean. Its exam list
 * holds one SchedultExamBean per scheduled exam. No method derives or checks any value.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the class analysis request: member count, attendance rate, study minutes and the exams
 * scheduled for the class.
 */
public class AnalysisBean extends HttpResult {
    /**
     * Starts as null and holds the statistics once set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int chatmembers;
        /**
         * Attendance rate as a fraction (0.876 is shown as 87%).
         */
        private double attendance;
        /**
         * Average study time per member, in minutes.
         */
        private int avgCourseLength;
        /**
         * Total study time, in minutes.
         */
        private int courseLength;
        /**
         * The getter returns this same list object, so changes made through it show up here.
         */
        private List<SchedultExamBean> schedultExam;

        public int getChatmembers() {
            return chatmembers;
        }

        public void setChatmembers(int chatmembers) {
            this.chatmembers = chatmembers;
        }

        public double getAttendance() {
            return attendance;
        }

        public void setAttendance(double attendance) {
            this.attendance = attendance;
        }

        public int getAvgCourseLength() {
            return avgCourseLength;
        }

        public void setAvgCourseLength(int avgCourseLength) {
            this.avgCourseLength = avgCourseLength;
        }

        public int getCourseLength() {
            return courseLength;
        }

        public void setCourseLength(int courseLength) {
            this.courseLength = courseLength;
        }

        public List<SchedultExamBean> getSchedultExam() {
            return schedultExam;
        }

        public void setSchedultExam(List<SchedultExamBean> schedultExam) {
            this.schedultExam = schedultExam;
        }

        /**
         * Keys of one scheduled exam, pk_paper and pk_arrange, together with arrange_name, the
         * text shown for it.
         */
        public static class SchedultExamBean {
            private int pk_paper;
            private int pk_arrange;
            private String arrange_name;

            public int getPk_paper() {
                return pk_paper;
            }

            public void setPk_paper(int pk_paper) {
                this.pk_paper = pk_paper;
            }

            public int getPk_arrange() {
                return pk_arrange;
            }

            public void setPk_arrange(int pk_arrange) {
                this.pk_arrange = pk_arrange;
            }

            public String getArrange_name() {
                return arrange_name;
            }

            public void setArrange_name(String arrange_name) {
                this.arrange_name = arrange_name;
            }
        }
    }
}
