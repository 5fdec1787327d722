/*
 * Splits the student report screen into three roles. The View shows progress states, errors and
 * rows. The Presenter takes request maps for first load, refresh and paging. The Model fetches one
 * ReNoticeinBean per call and answers through an HttpCallback.
 */
package net.renvonia.haoyixue.ecp.android.activity.report.noticeuser;

import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.ReNoticeinBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface NoticeStudentContract {

    interface View {

        void showLoading();

        void hideLoading();

        void showRefreshing();

        void hideRefreshing();

        void showLoadMoreLoading();

        void showLoadMoreComplete();

        void showLoadMoreError();

        void showLoadMoreNoMoreData();

        void showErrorToast(String msg);

        void showStudentData(int page, List<ReNoticeinBean.DataBean.PsnListBean.RecordListBean> list, ReNoticeinBean
                .DataBean dataBean);
    }

    interface Presenter {

        void refreshData(Map<String, String> param);

        void initData(Map<String, String> param);

        void loadMore(Map<String, String> param);

        /**
         * Drops the presenter's view reference so later callbacks stop touching it.
         */
        void detach();
    }

    interface Model {

        void loadData(Map<String, String> param, HttpCallback<ReNoticeinBean> callback);
    }
}
