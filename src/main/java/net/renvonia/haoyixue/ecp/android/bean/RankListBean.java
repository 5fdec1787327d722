/*
 * Holds one page of a ranking reply. The inherited HttpResult part is joined by a DataBean with
 * the page number, the last page index and the HomeTypeSix records of that page. Every member only
 * stores or returns a value, and nothing here checks or derives one.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the workshop list shown as a ranking: one page of workshops (HomeTypeSix items).
 */
public class RankListBean extends HttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int currentPage;
        private int endPageIndex;
        /**
         * Null until set. The getter hands back the stored list itself, not a copy, so changes
         * made through it reach this bean.
         */
        private List<HomeTypeSix> recordList;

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

        public List<HomeTypeSix> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<HomeTypeSix> recordList) {
            this.recordList = recordList;
        }
    }
}
