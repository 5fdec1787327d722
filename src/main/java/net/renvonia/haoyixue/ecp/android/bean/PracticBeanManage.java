/*
 * Holds one page of practice statistics for an arrangement. data carries endPageIndex and
 * recordList. Each RecordListBean gives one person's name, user name, company and code name, how
 * many times they practised, and their highest, lowest and average score. The server sends the
 * scores already worked out; this bean only carries them.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the practice statistics of an arrangement: one page of persons with their practice count
 * and scores.
 */
public class PracticBeanManage extends HttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Sent by the server next to the records. It defaults to 0 when the reply omits it, so a
         * caller that stops paging on it should not read 0 as a real last page.
         */
        private int endPageIndex;
        private List<RecordListBean> recordList;

        public int getEndPageIndex() {
            return endPageIndex;
        }

        public void setEndPageIndex(int endPageIndex) {
            this.endPageIndex = endPageIndex;
        }

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<RecordListBean> recordList) {
            this.recordList = recordList;
        }

        public static class RecordListBean {
            /**
             * Defaults to 0 when absent, as do the three scores below.
             */
            private int times;
            /**
             * Scores are doubles, so an average such as (80+91)/2 = 85.5 keeps its fraction.
             */
            private double max_score;
            private double min_score;
            private double avg_socre;
            private String psnname;
            private String username;
            private String corp_name;
            private String code_name;

            public int getTimes() {
                return times;
            }

            public void setTimes(int times) {
                this.times = times;
            }

            public double getMax_score() {
                return max_score;
            }

            public void setMax_score(double max_score) {
                this.max_score = max_score;
            }

            public double getMin_score() {
                return min_score;
            }

            public void setMin_score(double min_score) {
                this.min_score = min_score;
            }

            public double getAvg_socre() {
                return avg_socre;
            }

            public void setAvg_socre(double avg_socre) {
                this.avg_socre = avg_socre;
            }

            public String getPsnname() {
                return psnname;
            }

            public void setPsnname(String psnname) {
                this.psnname = psnname;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getCorp_name() {
                return corp_name;
            }

            public void setCorp_name(String corp_name) {
                this.corp_name = corp_name;
            }

            public String getCode_name() {
                return code_name;
            }

            public void setCode_name(String code_name) {
                this.code_name = code_name;
            }
        }
    }
}
