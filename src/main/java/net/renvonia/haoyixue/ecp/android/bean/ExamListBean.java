package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the exam, survey or practice list: one page of ExamBean.
 */
public class ExamListBean extends HttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ExamBean> recordList;

        public List<ExamBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<ExamBean> recordList) {
            this.recordList = recordList;
        }
    }
}
