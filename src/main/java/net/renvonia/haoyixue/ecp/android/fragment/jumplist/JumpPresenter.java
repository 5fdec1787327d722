/*
 * Sits between a ranking fragment and a model. Each public method shows a progress indicator on
 * the view, starts a model request, and turns the reply into one of the view's states. The load
 * and search methods use the full-screen mask and the refresh methods use the swipe spinner, and
 * each callback hides the same indicator its method showed. The view reference is shared with
 * every callback; detach clears it, so replies that arrive after the fragment's view is gone are
 * ignored.
 */
package net.renvonia.haoyixue.ecp.android.fragment.jumplist;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.Rank;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

/**
 * 排行版的 presenter，按传入的 type 选择 model
 */

public class JumpPresenter implements JumpContract.Presenter {

    /**
     * Set to null by detach, and every callback checks it before use. The request methods call it
     * directly, so they must not be called after detach.
     */
    private JumpContract.View view;
    // 根据 type 选择 BranchJumpModel 或 LearnScoreModel
    private JumpContract.Model model;

    /**
     * flag is compared with equals, so it must be non-null; the fragments pass "type_branch" or
     * "type_party_member".
     */
    public JumpPresenter(JumpContract.View view, String flag) {
        this.view = view;
        //"type_branch" 用支部的 model，"type_party_member" 用 LearnScoreModel
        if (flag.equals("type_branch")) {
            this.model = new BranchJumpModel();
        }
        if (flag.equals("type_party_member")) {
            model = new LearnScoreModel();
        }
    }



    @Override
    public void loadData(String tag) {

        // The mask is shown before the request starts, and both callbacks hide it before changing
        // the view.
        view.showLoading();
        model.loadData(tag, new HttpCallback<List<Rank.DataBean>>() {
            @Override
            public void onSuccess(List<Rank.DataBean> branch) {
                // A null view means the fragment's view was destroyed while the request ran, so
                // the reply is dropped.
                if (view != null) {
                    view.hideLoading();
                    // The two size checks exclude each other: an empty list shows the empty view,
                    // and a list of, say, 3 rows goes to showListView.
                    if (branch.size() == 0) {
                        view.showEmptyView();
                    }
                    if (branch.size() != 0) {
                        view.showListView(branch);
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view != null) {
                    view.hideLoading();
                    // showErrorView runs before the toast; in the fragments it may show cached
                    // rows instead of the error view, and the toast still reports e's message.
                    view.showErrorView();
                    view.showErrorToast(e.getMessage());
                }
            }
        });
    }

    @Override
    public void loadDatas(String tag) {

        view.showLoading();
        // Same flow as loadData, but the rows come from the model's loadDatas.
        model.loadDatas(tag, new HttpCallback<List<Rank.DataBean>>() {
            @Override
            public void onSuccess(List<Rank.DataBean> branch) {
                if (view != null) {
                    view.hideLoading();
                    if (branch.size() == 0) {
                        view.showEmptyView();
                    }
                    if (branch.size() != 0) {
                        view.showListView(branch);
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view != null) {
                    view.hideLoading();
                    view.showErrorView();
                    view.showErrorToast(e.getMessage());
                }
            }
        });
    }

    @Override
    public void searchData(String tag, String msg) {
        view.showLoading();
        // Search replies use the same mask and result handling as loadData, so a search with no
        // matches shows the empty view.
        model.searchData(tag,msg, new HttpCallback<List<Rank.DataBean>>() {
            @Override
            public void onSuccess(List<Rank.DataBean> branch) {
                if (view != null) {
                    view.hideLoading();
                    if (branch.size() == 0) {
                        view.showEmptyView();
                    }
                    if (branch.size() != 0) {
                        view.showListView(branch);
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view != null) {
                    view.hideLoading();
                    view.showErrorView();
                    view.showErrorToast(e.getMessage());
                }
            }
        });
    }

    @Override
    public void refreshData(String tag) {
        // The swipe spinner is used instead of the mask. showRefreshComplete runs first in both
        // callbacks, so the spinner stops before the list, empty or error view is shown.
        view.showRefreshing();
        // Uses model.loadData rather than searchData, so a refresh sends no search text.
        model.loadData(tag, new HttpCallback<List<Rank.DataBean>>() {
            @Override
            public void onSuccess(List<Rank.DataBean> branch) {
                if (view != null) {
                    view.showRefreshComplete();
                    if (branch.size() == 0) {
                        view.showEmptyView();
                    }
                    if (branch.size() != 0) {
                        view.showListView(branch);
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view != null) {
                    view.showRefreshComplete();
                    view.showErrorView();
                    view.showErrorToast(e.getMessage());
                }
            }
        });
    }

    @Override
    public void refreshDatas(String tag) {
        // Refresh counterpart of loadDatas, with the swipe spinner instead of the mask.
        view.showRefreshing();
        model.loadDatas(tag, new HttpCallback<List<Rank.DataBean>>() {
            @Override
            public void onSuccess(List<Rank.DataBean> branch) {
                if (view != null) {
                    view.showRefreshComplete();
                    if (branch.size() == 0) {
                        view.showEmptyView();
                    }
                    if (branch.size() != 0) {
                        view.showListView(branch);
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view != null) {
                    view.showRefreshComplete();
                    view.showErrorView();
                    view.showErrorToast(e.getMessage());
                }
            }
        });
    }

    @Override
    public void loadSquaData() {
        view.showLoading();
        // Passes an empty tag and empty search text to loadSquaData; the reply is handled as in
        // loadData.
        model.loadSquaData("","", new HttpCallback<List<Rank.DataBean>>() {
            @Override
            public void onSuccess(List<Rank.DataBean> branch) {
                if (view != null) {
                    view.hideLoading();
                    if (branch.size() == 0) {
                        view.showEmptyView();
                    }
                    if (branch.size() != 0) {
                        view.showListView(branch);
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view != null) {
                    view.hideLoading();
                    view.showErrorView();
                    view.showErrorToast(e.getMessage());
                }
            }
        });
    }

    @Override
    public void refreshSuaData() {
        view.showRefreshing();
        // Refresh counterpart of loadSquaData, with the swipe spinner instead of the mask.
        model.loadSquaData("","", new HttpCallback<List<Rank.DataBean>>() {
            @Override
            public void onSuccess(List<Rank.DataBean> branch) {
                if (view != null) {
                    view.showRefreshComplete();
                    if (branch.size() == 0) {
                        view.showEmptyView();
                    }
                    if (branch.size() != 0) {
                        view.showListView(branch);
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (view != null) {
                    view.showRefreshComplete();
                    view.showErrorView();
                    view.showErrorToast(e.getMessage());
                }
            }
        });
    }

    /**
     * Called from the fragments' onDestroyView. It only clears the view, so the model's request
     * still completes and its reply is then ignored.
     */
    public void detach() {
        view = null;
    }
}
