/*
 * Moves the training report screen's data between view and model. initData and refreshData load
 * the first page behind the full-screen mask or the pull-to-refresh spinner, and each replaces the
 * kept record list. loadMore appends the next page to that same list and hands the whole list back
 * with the server's page number. detach clears the view and the list, so callbacks that arrive
 * after the screen is gone do nothing.
 */
package net.renvonia.haoyixue.ecp.android.activity.report.train;

import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.Train;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class TrainReportPresenter implements TrainReportContract.Presenter {
    private TrainReportContract.View view;
    private TrainReportContract.Model model;
    /**
     * Rows gathered across pages: first-page loads replace this list, loadMore grows it, and it is
     * always passed to the view as one whole list.
     */
    private List<Train.DataBean.OrglistBean.RecordListBean> list;
    /** Bumped by each first-page load, so a load-more page started before it is dropped. */
    private int listVersion;

    public TrainReportPresenter(TrainReportContract.View view) {
        this.view = view;
        model = new TrainReportModel();
    }

    @Override
    public void refreshData(Map<String, String> param) {
        view.showRefreshing();
        listVersion++;
        // Resets the load-more footer, so a no-more-data or error state left from earlier paging
        // is cleared when the list is reloaded.
        view.showLoadMoreComplete();
        model.loadData(param, new HttpCallback<Train>() {
            @Override
            public void onSuccess(Train result) {
                // view is null once detach has run, and the response may arrive after the activity
                // is destroyed.
                if (view != null) {
                    view.hideRefreshing();
                    list = result.getData().getOrglist().getRecordList();
                    // A first-page load always reports page 1, which the view uses as the base for
                    // the next load-more request.
                    view.showTrainData(1, result.getData().getOrganization(), list);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view != null) {
                    view.hideRefreshing();
                    view.showErrorToast(e.getMessage());
                }
            }
        });
    }

    @Override
    public void initData(Map<String, String> param) {
        view.showLoading();
        listVersion++;
        view.showLoadMoreComplete();
        model.loadData(param, new HttpCallback<Train>() {
            @Override
            public void onSuccess(Train result) {
                if (view != null) {
                    view.hideLoading();
                    list = result.getData().getOrglist().getRecordList();
                    view.showTrainData(1, result.getData().getOrganization(), list);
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
    public void loadMore(Map<String, String> param) {
        view.showLoadMoreLoading();
        final int version = listVersion;
        model.loadData(param, new HttpCallback<Train>() {
            @Override
            public void onSuccess(Train result) {
                if (view != null && version == listVersion) {
                    view.hideLoading();
                    Train.DataBean.OrglistBean orglist = result.getData().getOrglist();
                    List<Train.DataBean.OrglistBean.RecordListBean> recordList = orglist.getRecordList();
                    // An empty or missing page ends paging: the footer shows no-more-data, and
                    // both the list and the page number stay unchanged.
                    if (recordList == null || recordList.size() == 0) {
                        view.showLoadMoreNoMoreData();
                        return;
                    }
                    view.showLoadMoreComplete();
                    list.addAll(recordList);
                    // The page number comes from the server's currentPage; for example, loading
                    // page 3 reports 3, so the next request asks for page 4.
                    view.showTrainData(orglist.getCurrentPage(), result.getData().getOrganization(), list);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view != null) {
                    // On failure the row list is left as it was, and only the footer and a toast
                    // show the error.
                    view.showLoadMoreError();
                    view.showErrorToast(e.getMessage());
                }
            }
        });
    }

    @Override
    public void detach() {
        view = null;
        list = null;
    }
}
