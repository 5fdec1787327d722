/*
 * Holds one page of live broadcasts. data wraps recordList, whose entries are HomeTypeLive items,
 * so this bean adds only the reply and paging wrapper around that type.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the live broadcast list: one page of broadcasts.
 */
public class LiveListBean extends HttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null if the reply has no recordList.
         */
        private List<HomeTypeLive> recordList;

        public List<HomeTypeLive> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<HomeTypeLive> recordList) {
            this.recordList = recordList;
        }
    }
}
