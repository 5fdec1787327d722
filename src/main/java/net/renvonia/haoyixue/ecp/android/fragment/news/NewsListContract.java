/*
 * Declares the two sides of the news list: View takes loading, error, paging and content
 * callbacks, and Presenter takes page requests keyed by catalog id and page token, plus
 * per-article updates. NewsFragment implements View and calls loadRoleRefreshs, loadRoleMores,
 * updateArticleStatus and addArticleCount on its presenter.
 */
package net.renvonia.haoyixue.ecp.android.fragment.news;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.NewsContent;
import net.renvonia.haoyixue.ecp.android.bean.NewsContentnew;

/**
 * 文章 接口
 */
public interface NewsListContract {
    interface View {
        void showLoading();

        void hideLoading();

        void showEmpty();

        void showError();

        void showLoadMoreLoading();

        void showLoadMoreError();

        void showLoadMoreNoData();

        void showLoadMoreComplete();

        /**
         * currentPage is the page just loaded; NewsFragment derives the next token from it.
         */
        void showContent(int currentPage, List<NewsContent.DataBean.RecordListBean> recordList);

        /**
         * Like showContent, but also carries a catalog list.
         */
        void showContents(int currentPage, List<NewsContent.DataBean.RecordListBean> recordList,List<NewsContentnew.DataBean.ArticleCatalogsBean> cataloglist);
    }

    interface Presenter {
        void loadMore(String _p, long catalogId);

        void loadRefresh(boolean showLoading, String _p, long catalogId);

        void loadRoleRefreshs(boolean showLoading, String _p, long catalogId, String codeid);

        void loadRoleMores(String _p, long catalogId, String codeId);

        void loadMores(String _p, long catalogId);

        void loadRefreshs(boolean showLoading, String _p, long catalogId);

        void loadArticle(String _p, long catalogId);

        /**
         * articleid is the pkid of the clicked article.
         */
        void updateArticleStatus(int articleid);

        void addArticleCount(int articleid);
    }
}
