/*
 * Turns one page of the course list for a job into objects. The reply's data object wraps
 * recordList, and each RecordListBean gives a course's key, name, cover image and its thumbs-up
 * and read counts for display. Only the records are mapped and no page number comes back here, so
 * a caller that pages has to keep the page number itself.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the course list of a job: one page of courses.
 */
public class JobinforBean extends HttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null if the reply carries no recordList; an empty list means the page had no courses.
         */
        private List<RecordListBean> recordList;

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<RecordListBean> recordList) {
            this.recordList = recordList;
        }

        public static class RecordListBean {
            private int pkid;
            private String course_name;
            private String img_url;
            /**
             * Plain ints filled from the reply; they change on this object only when a caller sets
             * them.
             */
            private int thumbup_count;
            private int read_count;

            public int getPkid() {
                return pkid;
            }

            public void setPkid(int pkid) {
                this.pkid = pkid;
            }

            public String getCourse_name() {
                return course_name;
            }

            public void setCourse_name(String course_name) {
                this.course_name = course_name;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public int getThumbup_count() {
                return thumbup_count;
            }

            public void setThumbup_count(int thumbup_count) {
                this.thumbup_count = thumbup_count;
            }

            public int getRead_count() {
                return read_count;
            }

            public void setRead_count(int read_count) {
                this.read_count = read_count;
            }
        }
    }
}
