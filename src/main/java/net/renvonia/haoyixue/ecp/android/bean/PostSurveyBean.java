/*
 * Holds one page of survey arrangements that a survey can be posted from. data wraps recordList,
 * and each RecordListBean gives an arrangement's key, its name, and the start and end of its open
 * period for display.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the survey list a survey can be posted from: one page of survey arrangements.
 */
public class PostSurveyBean extends HttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null if the reply has no recordList; empty when no arrangement is offered.
         */
        private List<RecordListBean> recordList;

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<RecordListBean> recordList) {
            this.recordList = recordList;
        }

        /**
         * One survey arrangement; times are milliseconds.
         */
        public static class RecordListBean {
            private int pkid;
            private String arrange_name;
            /**
             * Both bounds are longs. To test whether a moment lies inside the period, a caller
             * compares it with both: 150 with start 100 and end 200 is inside.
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
}
