/*
 * Mediates between the view and the model. initData and refreshData show the loading mask, request
 * data through the model, and on success hide the mask, keep the tenant list and pass page 1 with
 * the data to the view. On failure they hide the mask and show the error message as a toast.
 * detach clears the view, after which completed requests skip all UI work.
 */
package net.renvonia.haoyixue.ecp.android.activity.report.notice;

import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.ReNoticeBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class NoticeReportPresenter implements NoticeReportContract.Presenter {
    private NoticeReportContract.View view;
    private NoticeReportContract.Model model;
    /**
     * Holds the tenant list from the latest successful response; it is replaced on each success
     * and cleared by detach.
     */
    private List<ReNoticeBean.DataBean.TenantListBean> list;

    public NoticeReportPresenter(NoticeReportContract.View view) {
        this.view = view;
        model = new NoticeReportModel();
    }

    @Override
    public void refreshData(Map<String, String> params) {
        view.showLoading();
        model.loadData(params, new HttpCallback<ReNoticeBean>() {
            @Override
            public void onSuccess(ReNoticeBean result) {
                // The view may have been detached while the request was in flight; in that case
                // the result is discarded.
                if (view != null) {
                    view.hideLoading();
                    list = result.getData().getTenantList();
                    // The page is fixed at 1, because each load replaces the whole list.
                    view.showTrainData(1, result.getData(), list);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view != null) {
                    view.hideLoading();
                    view.showErrorToast(e.getMessage());
                }
            }
        });
    }

    @Override
    public void initData(Map<String, String> params) {
        view.showLoading();
        model.loadData(params, new HttpCallback<ReNoticeBean>() {
            @Override
            public void onSuccess(ReNoticeBean result) {
                if (view != null) {
                    view.hideLoading();
                    list = result.getData().getTenantList();
                    view.showTrainData(1, result.getData(), list);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view != null) {
                    view.hideLoading();
                    view.showErrorToast(e.getMessage());
                }
            }
        });
    }

    @Override
    public void loadMore(Map<String, String> params) {

    }

    @Override
    public void detach() {
        // Clearing the view makes pending callbacks skip UI updates, since each one checks for
        // null first.
        this.view = null;
        list = null;
    }
}
