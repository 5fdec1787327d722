/*
 * Drives the expert list screen: it asks the model for a page, then moves the view through its
 * loading, content, empty, error and load-more states. Refresh methods fetch page one and keep the
 * result in recordList. Load-more methods append each later page to that same list and hand the
 * whole list back to the view. The plural-named pair differs only in calling Model.loadDatas.
 * Callbacks check view for null because detach may clear it while a request is still running.
 */
package net.renvonia.haoyixue.ecp.android.fragment.expert;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.localmodel.Teacher;
import net.renvonia.haoyixue.ecp.android.net.HttpCallbackWithPage;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

/**
 * 专家列表Presenter
 */

public class ExpertListPresenter implements ExpertListContract.Presenter {
    /**
     * Set in the constructor and cleared by detach. A null model turns every load method into a
     * no-op.
     */
    private ExpertListContract.Model model;
    private ExpertListContract.View view;
    /**
     * Rows shown so far. A refresh replaces it with page one, and each load-more appends to it in
     * place.
     */
    private List<Teacher.TeacherInfo.RecordListBean> recordList;

    public ExpertListPresenter(ExpertListContract.View view) {
        this.view = view;
        model = new ExperListModel();
    }

    @Override
    public void loadRefresh(boolean isFirstTime, String _p, final long pkid, final String search) {
        if (model != null) {
            // Before the request, the refresh indicator is shown and the load-more footer is set
            // to its complete state, replacing any "no more data" state left over from the
            // previous list.
            view.showLoading();
            view.showLoadMoreComplete();
            model.loadData(_p, pkid, search, new HttpCallbackWithPage<List<Teacher.TeacherInfo.RecordListBean>>() {
                @Override
                public void onSuccess(int currentPage, List<Teacher.TeacherInfo.RecordListBean> result) {
                    if (view != null) {
                        view.hideLoading();
                        // The result list object is kept as is, so later load-more pages are
                        // appended to the same list the view received.
                        recordList = result;
                        // A null list and an empty list both count as no data and show the empty
                        // view.
                        if (result == null || result.size() == 0) {
                            view.showEmpty();
                        } else {
                           view.showContent(currentPage, result);
                            // A page shorter than the page size of 20 means there is nothing more
                            // to fetch. For example, 7 rows are shown, then the footer is marked
                            // as no more data and the list scrolls to the top.
                            if (result.size() < 20) {
                                view.showLoadMoreNoData(true);
                            }
                        }
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    if (view != null) {
                        view.hideLoading();
                        view.showError();
                        // The toast shows the exception message. For a failure reported by the
                        // server, this is the message the model copied from the response.
                        ToastUtil.showMessage(e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void loadRefreshs(boolean isFirstTime, String _p, final long pkid, final String search) {
        // Same steps as loadRefresh, against the model's second endpoint.
        if (model != null) {
            view.showLoading();
            view.showLoadMoreComplete();
            model.loadDatas(_p, pkid, search, new HttpCallbackWithPage<List<Teacher.TeacherInfo.RecordListBean>>() {
                @Override
                public void onSuccess(int currentPage, List<Teacher.TeacherInfo.RecordListBean> result) {
                    if (view != null) {
                        view.hideLoading();
                        recordList = result;
                        if (result == null || result.size() == 0) {
                            view.showEmpty();
                        } else {
                          view.showContent(currentPage, result);
                            if (result.size() < 20) {
                                view.showLoadMoreNoData(true);
                            }
                        }
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    if (view != null) {
                        view.hideLoading();
                        view.showError();
                        ToastUtil.showMessage(e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void loadMore(String _p, final long pkid, final String search) {
        if (model != null) {
            // Load-more leaves the refresh indicator alone and changes only the footer.
            view.showLoadMoreLoading();
            model.loadData(_p, pkid, search, new HttpCallbackWithPage<List<Teacher.TeacherInfo.RecordListBean>>() {
                @Override
                public void onSuccess(int currentPage, List<Teacher.TeacherInfo.RecordListBean> result) {
                    if (view != null) {
                        view.showLoadMoreComplete();
                        // An empty page ends paging without scrolling, unlike a short first page.
                        if (result == null || result.size() == 0) {
                            view.showLoadMoreNoData(false);
                        } else {
                            // New rows join the list kept from the refresh, and the full list goes
                            // to the view, which then sets _p from currentPage. After a page 1 of
                            // 20 rows and a page 2 of 5 rows, the view gets 25 rows and _p becomes
                            // "3.20". Here only an empty page marks no more data; a short page
                            // does not.
                            recordList.addAll(result);
                            view.showContent(currentPage, recordList);
                        }
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    if (view != null) {
                        view.showLoadMoreError();
                        ToastUtil.showMessage(e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void loadMores(String _p, final long pkid, final String search) {
        // Mirrors loadMore, against loadDatas.
        if (model != null) {
            view.showLoadMoreLoading();
            model.loadDatas(_p, pkid,search, new HttpCallbackWithPage<List<Teacher.TeacherInfo.RecordListBean>>() {
                @Override
                public void onSuccess(int currentPage, List<Teacher.TeacherInfo.RecordListBean> result) {
                    if (view != null) {
                        view.showLoadMoreComplete();
                        if (result == null || result.size() == 0) {
                            view.showLoadMoreNoData(false);
                        } else {
                            recordList.addAll(result);
                            view.showContent(currentPage, recordList);
                        }
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    if (view != null) {
                        view.showLoadMoreError();
                        ToastUtil.showMessage(e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Called from the fragment's onDestroy. Dropping view stops pending callbacks from touching
     * the destroyed fragment, and dropping model turns later load calls into no-ops.
     */
    public void detach(){
        view=null;
        model=null;
        recordList = null;
    }

}
