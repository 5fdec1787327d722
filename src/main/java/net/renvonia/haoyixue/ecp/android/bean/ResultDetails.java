/*
 * Holds a paged list of works. DataBean carries the current page, the last page index and the
 * RecordListBean entries of that page, each with an id, title, author, cover link, creation time
 * and counters. The members only store and return values, so paging decisions, such as whether
 * another page exists, are left to callers that compare currentPage with endPageIndex.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the works list of a folder or a class task: one page of works.
 */
public class ResultDetails extends HttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int currentPage;
        /**
         * Both page fields read 0 when unset. A caller testing currentPage < endPageIndex for more
         * pages would then see 0 < 0 and stop.
         */
        private int endPageIndex;
        /**
         * Stored and returned by reference, with no copy; null means the list was never set.
         */
        private List<RecordListBean> recordList;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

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

        /**
         * One work.
         */
        public static class RecordListBean {
            /**
             * An int key of the work; TitleResult also keeps a new work's pkid as an int.
             */
            private int pkid;
            private String title;
            private String author_name;
            private String img_url;
            /**
             * A long time value that reads 0 when unset.
             */
            private long createon;
            /**
             * Both counters read 0 when absent, so a work with no likes or views looks the same as
             * one whose counts were not sent.
             */
            private int thumbup_count;
            private int view_count;

            public int getPkid() {
                return pkid;
            }

            public void setPkid(int pkid) {
                this.pkid = pkid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public void setAuthor_name(String author_name) {
                this.author_name = author_name;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public long getCreateon() {
                return createon;
            }

            public void setCreateon(long createon) {
                this.createon = createon;
            }

            public int getThumbup_count() {
                return thumbup_count;
            }

            public void setThumbup_count(int thumbup_count) {
                this.thumbup_count = thumbup_count;
            }

            public int getView_count() {
                return view_count;
            }

            public void setView_count(int view_count) {
                this.view_count = view_count;
            }
        }
    }
}
