/*
 * Ties together the three roles of the student report screen. The Model fetches a StudentReport
 * and reports to an HttpCallback. The Presenter takes request maps for a first load, a refresh and
 * the next page, and must be detached when the screen ends. The View receives loading-state
 * switches and the rows.
 */
package net.renvonia.haoyixue.ecp.android.activity.report.student;

import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.StudentReport;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface StudentReportContract {

    interface Model {
        void loadData(Map<String, String> paramMap, HttpCallback<StudentReport> callback);
    }

    interface Presenter {
        void initData(Map<String, String> paramMap);
        void refreshData(Map<String, String> paramMap);
        void loadMore(Map<String, String> paramMap);
        void detach();
    }

    interface View {
        void showErrorToast(String msg);
        void showLoading();
        void hideLoading();
        void showRefreshing();
        void hideRefreshing();
        void showLoadMoreLoading();
        void showLoadMoreComplete();
        void showLoadMoreError();
        void showLoadMoreNoMoreData();
        /**
         * The list is every row accumulated so far, not only the newest page.
         */
        void showStudentData(int page, List<StudentReport.DataBean.PersonPageBean.RecordListBean> list, StudentReport.DataBean dataBean);
    }
}
