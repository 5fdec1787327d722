package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the attendance list of one person in a workshop: one record per day signed in, made up
 * or on leave.
 */
public class Attend extends HttpResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One attendance record. Also the data of SeacchApplyBean and SignBean.
     */
    public static class DataBean {
        /**
         * Day of the record, "yyyy-MM-dd".
         */
        private String dateof_attend;
        /**
         * Sign-in time as shown to the user.
         */
        private String timeof_attend;
        /**
         * Sign-in place; empty for an approved make-up or leave.
         */
        private String pos_name;
        /**
         * Kind of record; 2 is a leave. The sign-in screen compares it with 0 (sign-in) and 1
         * (sign-out).
         */
        private int attend_type;
        /**
         * State of a make-up or leave application, 0 = under review.
         */
        private int apply_state;

        public String getDateof_attend() {
            return dateof_attend;
        }

        public void setDateof_attend(String dateof_attend) {
            this.dateof_attend = dateof_attend;
        }

        public String getTimeof_attend() {
            return timeof_attend;
        }

        public void setTimeof_attend(String timeof_attend) {
            this.timeof_attend = timeof_attend;
        }

        public String getPos_name() {
            return pos_name;
        }

        public void setPos_name(String pos_name) {
            this.pos_name = pos_name;
        }

        public int getAttend_type() {
            return attend_type;
        }

        public void setAttend_type(int attend_type) {
            this.attend_type = attend_type;
        }

        public int getApply_state() {
            return apply_state;
        }

        public void setApply_state(int apply_state) {
            this.apply_state = apply_state;
        }
    }
}
