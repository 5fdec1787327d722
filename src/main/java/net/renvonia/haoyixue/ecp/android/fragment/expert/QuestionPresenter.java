/*
 * Mediates between QuestionFragment and QuestionModel for a paged question list. It keeps the last
 * page number and the accumulated rows so that load-more can append. A first load, a refresh and a
 * load-more each put the view into a loading state, run the model call, and on the answer choose
 * between the row, empty, no-more-data and error states. detach nulls the view and model, after
 * which new loads are skipped and answers to requests already sent are ignored.
 */
package net.renvonia.haoyixue.ecp.android.fragment.expert;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.BooBean;
import net.renvonia.haoyixue.ecp.android.bean.Wenda;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.HttpCallbackWithPage;

public class QuestionPresenter implements QuestionContract.Presenter {

    private QuestionContract.View view;
    private QuestionContract.Model model;
    /**
     * The value -1 means no page has loaded yet; loadMore then only resets the footer instead of
     * requesting a page.
     */
    private int currentPages = -1;
    /**
     * Holds the rows shown so far. A first load or a refresh replaces it, and load-more appends to
     * it.
     */
    private List<Wenda.DataBean.WenDaList> list = new ArrayList<>();

    public QuestionPresenter(QuestionContract.View view) {
        this.view = view;
        model = new QuestionModel();
    }

    /**
     * Drives the first load with the host's full-screen mask. On failure the view switches to its
     * error layout and also shows a toast.
     */
    @Override
    public void loadNormal(Map<String, Object> param) {
        if (model != null) {
            view.showNormalLoading();
            model.loadData(param, new HttpCallbackWithPage<List<Wenda.DataBean.WenDaList>>() {
                @Override
                public void onSuccess(int currentPage, List<Wenda.DataBean.WenDaList> result) {
                    if (view != null) {
                        view.showNormalComplete();
                        currentPages = currentPage;

                        // The presenter keeps the server's list object itself, so loadMore's
                        // addAll appends to that same list; a null result starts an empty list.
                        list = result != null ? result : new ArrayList<Wenda.DataBean.WenDaList>();
                        if (result == null || result.size() == 0) {
                            view.showNormalEmptyView();
                        } else {
                            view.showQuestionView(result);
                            // Fewer than 20 rows counts as the last page. For example, a first
                            // page of 12 rows marks the footer as finished at once, so no
                            // load-more is requested.
                            if (list.size() < 20) {
                                view.showLoadMoreNoMoreData();
                            }
                        }
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    if (view != null) {
                        view.showNormalComplete();
                        view.showNormalErrorView();
                        view.showErrorToast(e);
                    }
                }

            });
        }
    }

    /**
     * Resets the footer before reloading, so a footer left in the no-more-data or error state
     * accepts load-more again after the refresh.
     */
    @Override
    public void loadRefresh(Map<String, Object> param) {
        if (model != null) {
            view.showRefreshLoading();
            view.showLoadMoreComplete();
            model.loadData(param, new HttpCallbackWithPage<List<Wenda.DataBean.WenDaList>>() {
                @Override
                public void onSuccess(int currentPage, List<Wenda.DataBean.WenDaList> result) {
                    if (view != null) {
                        view.showRefreshComplete();
                        currentPages = currentPage;
                        list = result != null ? result : new ArrayList<Wenda.DataBean.WenDaList>();

                        if (result == null || result.size() == 0) {
                            view.showNormalEmptyView();
                        } else {
                            view.showQuestionView(result);
                            if (list.size() < 20) {
                                view.showLoadMoreNoMoreData();
                            }
                        }
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    // On a failed refresh the rows already on screen stay as they are; only the
                    // spinner stops and a toast appears.
                    if (view != null) {
                        view.showRefreshComplete();
                        view.showErrorToast(e);
                    }
                }
            });
        }
    }

    @Override
    public void checkQuestion(int pk_person) {
        // Unlike the other loads, view and model are not null-checked before the request, so
        // calling this after detach throws; a result arriving after detach is dropped.
        view.showNormalLoading();
        model.checkQuestion(pk_person, new HttpCallback<BooBean>() {
            @Override
            public void onSuccess(BooBean result) {
                if (view == null) return;
                view.showNormalComplete();
                if (result.isSuccessful()) {
                    view.showCheck(result);
                } else {
                    // A missing or empty server message is replaced by a fixed message, so the
                    // toast is never blank.
                    if (result.getMessage() != null && !result.getMessage().equals("")) {
                        view.showErrorToast(new Throwable(result.getMessage()));
                    } else {
                        view.showErrorToast(new Throwable("服务出现点小问题"));
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view == null) return;
                view.showNormalComplete();
                view.showErrorToast(e);
            }
        });

    }

    /**
     * Requests the page after the last one loaded. For example, with currentPages at 1 the request
     * sends "_p" as "2.20", and the page number in the answer becomes the new currentPages.
     */
    @Override
    public void loadMore(Map<String, Object> param) {
        if (model != null) {
            view.showLoadMoreLoading();
            if (currentPages != -1) {
                param.put("_p", currentPages + 1 + ".20");
                if (model != null) {
                    model.loadData(param, new HttpCallbackWithPage<List<Wenda.DataBean.WenDaList>>() {
                        @Override
                        public void onSuccess(int currentPage, List<Wenda.DataBean.WenDaList> result) {
                            if (view != null) {
                                currentPages = currentPage;
                                // A null or empty page ends paging without touching the existing
                                // rows.
                                if (result == null || result.size() == 0) {
                                    view.showLoadMoreNoMoreData();
                                } else {
                                    list.addAll(result);
                                    view.showLoadMoreComplete();
                                    view.showQuestionView(list);
                                }
                            }
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            if (view != null) {
                                view.showLoadMoreError();
                                view.showErrorToast(e);
                            }
                        }
                    });
                }
            } else {
                // Reached before any first page has arrived; the footer just leaves its loading
                // state.
                view.showLoadMoreComplete();
            }
        }
    }

    /**
     * Called from the fragment's onDestroy. Because every load checks model first and every
     * callback checks view, work started earlier ends silently.
     */
    public void detach() {
        view = null;
        model = null;
    }


}
