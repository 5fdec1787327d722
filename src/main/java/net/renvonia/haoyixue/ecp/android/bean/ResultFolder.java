/*
 * Holds a list of folders, each RecordListBean giving an id, a name, a picture link, a work count
 * and a thumbs-up count. Unlike the paged replies beside it, its DataBean has no page fields, so
 * the whole list sits in one reply object.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the works catalog list: one page of folders, each with its number of works and of
 * thumbs-up.
 */
public class ResultFolder extends HttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set; the getter returns the stored list itself, not a copy.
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
            private String code_name;
            private String img_url;
            /**
             * count and thumbupcount are ints that read 0 when absent, so a folder with no works
             * looks the same as one missing the field.
             */
            private int count;
            private int thumbupcount;

            public int getPkid() {
                return pkid;
            }

            public void setPkid(int pkid) {
                this.pkid = pkid;
            }

            public String getCode_name() {
                return code_name;
            }

            public void setCode_name(String code_name) {
                this.code_name = code_name;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getThumbupcount() {
                return thumbupcount;
            }

            public void setThumbupcount(int thumbupcount) {
                this.thumbupcount = thumbupcount;
            }
        }
    }
}
