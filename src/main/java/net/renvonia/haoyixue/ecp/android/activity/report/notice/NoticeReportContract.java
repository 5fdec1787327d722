/*
 * Declares the roles of the notice report screen. The model fetches a ReNoticeBean for a parameter
 * map. The presenter drives the model and pushes results, loading state or error messages to the
 * view.
 */
package net.renvonia.haoyixue.ecp.android.activity.report.notice;

import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.ReNoticeBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface NoticeReportContract {

    interface View {

        void showTrainData(int page, ReNoticeBean.DataBean dataBean, List<ReNoticeBean.DataBean.TenantListBean> list);

        void showErrorToast(String msg);

        void showLoading();

        void hideLoading();
    }

    interface Presenter {
        void refreshData(Map<String, String> params);

        void loadMore(Map<String, String> params);

        void initData(Map<String, String> params);

        void detach();
    }

    interface Model {
        void loadData(Map<String, String> param, HttpCallback<ReNoticeBean> callback);
    }
}
