/*
 * Defines the model, presenter and view roles for a course's discussion posts. The presenter asks
 * the model to load pages or delete a post through HttpCallback and forwards each outcome to the
 * view, which has separate callbacks for first loads and for load-more.
 */
package net.renvonia.haoyixue.ecp.android.fragment.knowledge;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.KnowledgePost;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;

public interface KnowledgeDiscussionContract {
    interface Model {

        /**
         * 加载数据
         * @param pkid 讨论的课程的pkid
         * @param _p 页码
         */
        void loadData(long pkid, HttpCallback<KnowledgePost> callback, String _p);
        void deletePost(long pkid, HttpCallback<Boolean> callback);

    }

    interface Presenter {

        /**
         * 加载数据
         * @param pkid 讨论的课程的pkid
         */
        void loadData(long pkid, boolean isFirstTime);
        void loadMore(long pkid, String _p);
        void detach();
        void deletePost(long pkid);

    }

    interface View {
        void showLoading();
        void hideLoading();
        void saveCurrentPage(int currentPage);
        /**
         * isFirstTime is the flag given to Presenter.loadData, passed through unchanged.
         */
        void showError(boolean isFirstTime, Throwable e);

        /**
         * 加载数据
         *
         * @param list       帖子
         */
        void showPost(List<KnowledgePost.DataBean.RecordListBean> list,
                             boolean fromCache);

        void showEmpty();

        void showLoadMoreLoading();

        void showLoadMoreError();
        void showLoadMoreNoData();
        void showLoadMoreComplete(List<KnowledgePost.DataBean.RecordListBean> list);
        void deletePostSuccess();
    }
}
