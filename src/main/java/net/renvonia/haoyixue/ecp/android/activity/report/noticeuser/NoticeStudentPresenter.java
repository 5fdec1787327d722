/*
 * Drives report loading. Each public method shows its own progress indicator, asks the model for
 * data, and then passes the result or error message to the view. Results collect in the shared
 * list: initData and refreshData replace it with page 1, while loadMore appends the next page and
 * hands the whole list back. After detach the view is null, and every callback's null check drops
 * late responses.
 */
package net.renvonia.haoyixue.ecp.android.activity.report.noticeuser;

import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.ReNoticeinBean;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public class NoticeStudentPresenter implements NoticeStudentContract.Presenter {
    private NoticeStudentContract.View view;
    private NoticeStudentContract.Model model;
    /**
     * Holds all rows shown so far. It is replaced on a first load or refresh and grown by
     * loadMore.
     */
    private List<ReNoticeinBean.DataBean.PsnListBean.RecordListBean> list;
    /** Bumped by each first load or refresh so that older loadMore responses can be told apart. */
    private int loadGeneration;

    public NoticeStudentPresenter(NoticeStudentContract.View view) {
        this.view = view;
        this.model = new NoticeStudentModel();
    }

    @Override
    public void refreshData(Map<String, String> param) {
        view.showRefreshing();
        loadGeneration++;
        // Resets the load-more footer so an earlier no-more-data or error state does not carry
        // over to the fresh page 1.
        view.showLoadMoreComplete();
        model.loadData(param, new HttpCallback<ReNoticeinBean>() {
            @Override
            public void onSuccess(ReNoticeinBean result) {
                if (view != null) {
                    view.hideRefreshing();
                    list = result.getData().getPsnList().getRecordList();
                    view.showStudentData(1, list, result.getData());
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
        loadGeneration++;
        // Same footer reset as in refreshData. It matters for onTimeChange, which reloads a new
        // period through this method.
        view.showLoadMoreComplete();
        model.loadData(param, new HttpCallback<ReNoticeinBean>() {
            @Override
            public void onSuccess(ReNoticeinBean result) {
                if (view != null) {
                    view.hideLoading();
                    list = result.getData().getPsnList().getRecordList();
                    view.showStudentData(1, list, result.getData());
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
        final int generation = loadGeneration;
        model.loadData(param, new HttpCallback<ReNoticeinBean>() {
            @Override
            public void onSuccess(ReNoticeinBean result) {
                if (view != null && generation == loadGeneration) {
                    view.hideLoading();
                    ReNoticeinBean.DataBean data = result.getData();
                    List<ReNoticeinBean.DataBean.PsnListBean.RecordListBean> recordList = data.getPsnList().getRecordList();
                    // A null or empty page marks the end. The footer then shows no-more-data and
                    // the list is left unchanged.
                    if (recordList == null || recordList.size() == 0) {
                        //没有更多
                        view.showLoadMoreNoMoreData();
                    } else {
                        //有更多
                        view.showLoadMoreComplete();
                        list.addAll(recordList);
                        // The page number reported by the server becomes the activity's
                        // currentPage, which the next loadMore builds on.
                        view.showStudentData(data.getPsnList().getCurrentPage(), list, result.getData());
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view != null) {
                    // On failure the footer shows the network error state and the rows already
                    // loaded stay in the list.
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
