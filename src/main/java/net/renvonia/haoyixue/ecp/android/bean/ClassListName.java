package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the workshop (class) list when the user switches class: one page of classes. The same
 * reply is read as RankListBean by the ranking screen.
 */
public class ClassListName extends HttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RecordListBean> recordList;

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<RecordListBean> recordList) {
            this.recordList = recordList;
        }

        public static class RecordListBean {
            private int pkid;
            private String title;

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
        }
    }
}
