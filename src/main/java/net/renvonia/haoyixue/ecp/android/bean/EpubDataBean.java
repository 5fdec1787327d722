/*
 * Holds one parsed page of e-books as data.recordList of HomeTypeEpub records; unlike Course it
 * has no currentPage field, and data or the list may be null until set.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the e-book list: one page of e-books.
 */
public class EpubDataBean extends HttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<HomeTypeEpub> recordList;

        public List<HomeTypeEpub> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<HomeTypeEpub> recordList) {
            this.recordList = recordList;
        }
    }
}
