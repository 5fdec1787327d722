/*
 * Holds one parsed page of persons for the add-points search: data gives the page numbers and the
 * person records, each with key, name and picture address. Nothing here fetches or merges pages;
 * joining pages is left to the caller.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the person search used when adding points: one page of persons.
 */
public class ChooseScoreStudent extends HttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Plain ints that read 0 when unset, so a reply without paging fields looks like page 0 of
         * 0.
         */
        private int currentPage;
        private int endPageIndex;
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
         * One person; an empty one stands for the "add" cell of the chosen list.
         */
        public static class RecordListBean {
            /**
             * A new RecordListBean has pkid 0 and null psnname and img_url, which is what an empty
             * placeholder cell carries; code that shows a name or loads an image has to allow for
             * null.
             */
            private int pkid;
            private String psnname;
            private String img_url;

            public int getPkid() {
                return pkid;
            }

            public void setPkid(int pkid) {
                this.pkid = pkid;
            }

            public String getPsnname() {
                return psnname;
            }

            public void setPsnname(String psnname) {
                this.psnname = psnname;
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
