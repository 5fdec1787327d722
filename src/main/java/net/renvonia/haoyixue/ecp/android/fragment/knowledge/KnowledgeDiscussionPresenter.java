/*
 * Connects the discussion view to KnowledgeDiscussionModel. Each action shows the matching loading
 * state and starts a model request; when the callback arrives, the page's record list is mapped to
 * an empty, content or error state on the view. detach nulls both references: later calls skip
 * their request because model is null, and callbacks already in flight check view before touching
 * it.
 */
package net.renvonia.haoyixue.ecp.android.fragment.knowledge;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.KnowledgePost;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class KnowledgeDiscussionPresenter implements KnowledgeDiscussionContract.Presenter {
    private KnowledgeDiscussionContract.View view;
    private KnowledgeDiscussionContract.Model model;

    public KnowledgeDiscussionPresenter(KnowledgeDiscussionContract.View view) {
        this.view = view;
        this.model = new KnowledgeDiscussionModel();
    }

    @Override
    public void loadData(long pkid, final boolean isFirstTime) {
        // model is non-null only while attached, since detach clears both fields together, so view
        // is non-null here as well.
        if (model != null) {
            view.showLoading();
            model.loadData(pkid, new HttpCallback<KnowledgePost>() {
                @Override
                public void onSuccess(KnowledgePost result) {
                    if (view != null) {
                        view.hideLoading();
                        KnowledgePost.DataBean data = result.getData();
                        // The page number from each response goes to the view whether or not the
                        // list is empty.
                        view.saveCurrentPage(data.getCurrentPage());
                        List<KnowledgePost.DataBean.RecordListBean>  list = data.getRecordList();
                        if (list.size() == 0) {
                            view.showEmpty();
                        } else {
                            view.showPost(list,false);
                        }
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    if (view != null) {
                        view.hideLoading();
                        view.showError(isFirstTime, e);
                    }
                }
            }, "1.20");
        }
    }

    @Override
    public void loadMore(long pkid, String _p) {
        if (model != null) {
            view.showLoadMoreLoading();
            model.loadData(pkid, new HttpCallback<KnowledgePost>() {
                @Override
                public void onSuccess(KnowledgePost result) {
                    if (view != null) {
                        KnowledgePost.DataBean data = result.getData();
                        view.saveCurrentPage(data.getCurrentPage());
                        List<KnowledgePost.DataBean.RecordListBean> list = data.getRecordList();
                        if (list.size() == 0) {
                            view.showLoadMoreNoData();
                        } else {
                            view.showLoadMoreComplete(list);
                        }
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    if (view != null) {
                        view.showLoadMoreError();
                    }
                }
            }, _p);
        }
    }

    @Override
    public void detach() {
        view = null;
        model = null;
    }

    @Override
    public void deletePost(long pkid) {
        if (model != null) {
            model.deletePost(pkid, new HttpCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    if (view != null) {
                        view.deletePostSuccess();
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    // The failure message is shown only while a view is attached; success only
                    // calls deletePostSuccess.
                    if (view != null) {
                        ToastUtil.showMessage(e.getMessage());
                    }
                }
            });
        }
    }
}
