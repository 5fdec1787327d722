/*
 * Declares the contract between a course-catalog list screen and the objects that load it.
 * Presenter is asked for a first or refreshed load and for further pages. Model fetches one page
 * for a parent id, keyword, sort type and tags, and reports back through a paging callback. View
 * receives the results, switches between list, empty, error, loading and load-more states, and is
 * told which page was last loaded.
 */
package net.renvonia.haoyixue.ecp.android.fragment.knowledge.catalog;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.CourseCatalog;
import net.renvonia.haoyixue.ecp.android.net.HttpCallbackWithPage;

public interface KnowledgeContract {

    /**
     * Both loads take the same filters. The first-load call carries a flag that separates a first
     * load from a refresh. The load-more call carries the page as a string, which the fragments
     * build as the page number followed by ".20".
     */
    interface Presenter {

        /**
         * 获取课程列表数据
         */
        void loadKnowledge(long parentPkid, String searchName, final int sortType, final String tags, final boolean isFirstTime);

        //加载更多
        void loadMoreKnowledge(long parentPkid, String searchName, int sortType, String tags, String currentPage);
    }

    interface View {

        /**
         * 显示知识列表，isHttpCache 表示数据是否来自缓存
         */
        void showKnowledge(List<CourseCatalog> kList, boolean isHttpCache);

        /**
         * 显示空视图
         */
        void showEmptyView();

        /**
         * 显示错误视图
         */
        void showErrorView(Throwable e);

        /**
         * 显示加载
         */
        void showLoading();

        /**
         * 隐藏加载
         */
        void hideLoading();

        /**
         * 显示刷新
         */
        void showRefreshView();

        /**
         * 刷新完成
         */
        void refreshComplete();

        /**
         * 显示加载更多
         */
        void showLoadMoreLoading();

        /**
         * 显示加载更多完成
         */
        void showLoadMoreComplete();

        /**
         * 加载更多出错
         */
        void showLoadMoreError();

        /**
         * 加载更多没有更多数据
         */
        void showLoadMoreNoMoreData();

        /**
         * 加载更多后刷新界面
         */
        void addKnowledgeList(List<CourseCatalog> kList);

        /**
         * 保存当前页码
         */
        void saveCurrentPage(int pageNum_current);
    }

    interface Model {
        /**
         * 获取课程列表
         */
        void loadKnowledge(long parentPkid, String searchName, String currentPage, int sortType, String tags,
                           final HttpCallbackWithPage<List<CourseCatalog>> httpCallback);
    }

}
