/*
 * Holds the parsed list of exam arrangements open for registration, each with key, name, and start
 * and end times; data is a bare list returned as the held reference.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the list of exam arrangements open for registration.
 */
public class ExamEnterBean extends HttpResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One arrangement; times are milliseconds.
     */
    public static class DataBean {
        private int pkid;
        private String arrange_name;
        /**
         * Kept as long because millisecond times don't fit an int: the int limit, 2,147,483,647
         * ms, is under 25 days. new Date(timeof_start) turns the value into a date. Both times
         * read 0 when unset.
         */
        private long timeof_start;
        private long timeof_end;

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public String getArrange_name() {
            return arrange_name;
        }

        public void setArrange_name(String arrange_name) {
            this.arrange_name = arrange_name;
        }

        public long getTimeof_start() {
            return timeof_start;
        }

        public void setTimeof_start(long timeof_start) {
            this.timeof_start = timeof_start;
        }

        public long getTimeof_end() {
            return timeof_end;
        }

        public void setTimeof_end(long timeof_end) {
            this.timeof_end = timeof_end;
        }
    }
}
