/*
 * Holds one page of a course's discussion posts. data holds the page number the server answered
 * with and recordList. Each RecordListBean carries a post's key, its author's key, name and
 * avatar, the text and its creation time. Because the records are also cached, each has the
 * implicit public no-arg constructor and a setter for every field, so it can be rebuilt from
 * stored JSON.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the discussion posts of a course: one page of posts. The records are also kept as a
 * fastjson cache.
 */
public class KnowledgePost extends HttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Echoes the page of this reply, so a caller can tell which page the records belong to.
         */
        private int currentPage;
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

        /**
         * One post (the post fields of Post); createon is in milliseconds.
         */
        public static class RecordListBean {
            /**
             * Keys are long here, unlike the int keys of most other list beans, so they hold
             * values above Integer.MAX_VALUE (2147483647).
             */
            private long pkid;
            private long pk_author;
            private String post_author_name;
            private String post_author_img;
            private String content;
            /**
             * A long because millisecond times soon exceed an int: 2147483647 ms is only about
             * 24.8 days.
             */
            private long createon;

            public long getPkid() {
                return pkid;
            }

            public void setPkid(long pkid) {
                this.pkid = pkid;
            }

            public long getPk_author() {
                return pk_author;
            }

            public void setPk_author(long pk_author) {
                this.pk_author = pk_author;
            }

            public String getPost_author_name() {
                return post_author_name;
            }

            public void setPost_author_name(String post_author_name) {
                this.post_author_name = post_author_name;
            }

            public String getPost_author_img() {
                return post_author_img;
            }

            public void setPost_author_img(String post_author_img) {
                this.post_author_img = post_author_img;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCreateon() {
                return createon;
            }

            public void setCreateon(long createon) {
                this.createon = createon;
            }
        }
    }
}
