/*
 * Carries the person-level report of a tenant. A DataBean holds the person total, the online total
 * and a PsnListBean page, and each RecordListBean entry in that page holds one person's names,
 * course and exam counts, points and picture link. The classes only store values through plain
 * getters and setters, and nesting is their only link, so a reader walks data, then psnList, then
 * recordList.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the report of the persons of one tenant (the tenant level is ReNoticeBean): totals and
 * one page of persons.
 */
public class ReNoticeinBean extends HttpResult {
    /**
     * Stays null until setData runs, so a caller reading getData().getPsnList() must check each
     * level for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both totals are primitives and read as 0 when never set, so a zero count cannot be told
         * apart from a reply that left it out.
         */
        private int psn_count;
        private int online_count;
        private PsnListBean psnList;

        public int getPsn_count() {
            return psn_count;
        }

        public void setPsn_count(int psn_count) {
            this.psn_count = psn_count;
        }

        public int getOnline_count() {
            return online_count;
        }

        public void setOnline_count(int online_count) {
            this.online_count = online_count;
        }

        public PsnListBean getPsnList() {
            return psnList;
        }

        public void setPsnList(PsnListBean psnList) {
            this.psnList = psnList;
        }

        public static class PsnListBean {
            private int currentPage;
            /**
             * The list is stored and returned as the same reference, with no copy. A null value
             * means no list was set, which is a different state from an empty page.
             */
            private List<RecordListBean> recordList;

            public int getCurrentPage() {
                return currentPage;
            }

            public void setCurrentPage(int currentPage) {
                this.currentPage = currentPage;
            }

            public List<RecordListBean> getRecordList() {
                return recordList;
            }

            public void setRecordList(List<RecordListBean> recordList) {
                this.recordList = recordList;
            }

            public static class RecordListBean {
                private String psnname;
                private String username;
                private int course_count;
                private int exam_count;
                /**
                 * A double, so fractional points are kept; a display that needs whole numbers must
                 * round the value itself.
                 */
                private double point;
                private String img_url;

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

                public int getCourse_count() {
                    return course_count;
                }

                public void setCourse_count(int course_count) {
                    this.course_count = course_count;
                }

                public int getExam_count() {
                    return exam_count;
                }

                public void setExam_count(int exam_count) {
                    this.exam_count = exam_count;
                }

                public double getPoint() {
                    return point;
                }

                public void setPoint(double point) {
                    this.point = point;
                }

                public String getImg_url() {
                    return img_url;
                }

                public void setImg_url(String img_url) {
                    this.img_url = img_url;
                }
            }
        }
    }
}
