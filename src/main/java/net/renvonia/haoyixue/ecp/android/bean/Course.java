/*
 * Holds one parsed page of the user's courses: data gives the page number and the HomeTypeFive
 * records. The list comes back as the held reference, and both data and recordList can be null
 * until set.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the "my courses" request: one page of courses.
 */
public class Course extends HttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int currentPage;
        private List<HomeTypeFive> recordList;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public List<HomeTypeFive> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<HomeTypeFive> recordList) {
            this.recordList = recordList;
        }
    }
}
