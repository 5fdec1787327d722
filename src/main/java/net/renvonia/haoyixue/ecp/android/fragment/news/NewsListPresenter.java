package net.renvonia.haoyixue.ecp.android.fragment.news;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.NewsContent;
import net.renvonia.haoyixue.ecp.android.bean.NewsContentnew;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

/**
 * 文章列表 Presenter. Pages are asked for with "_p" = "page.size" (e.g. "1.20"); the view gets the
 * page number the server answers with. The plain loads list a catalog's articles (getNews), the
 * "s" loads its manuals (getNewses), the Role loads the articles of a role catalog together with
 * its sub-catalogs (getRoleNews), and loadArticle one sub-catalog (getArticleNews). A refresh
 * replaces the list, a load-more appends to it; a page shorter than the size asked for is the last
 * one. Replies that arrive after detach are dropped.
 */
public class NewsListPresenter implements NewsListContract.Presenter {

    private NewsListContract.View view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private List<NewsContent.DataBean.RecordListBean> recordList = new ArrayList<>();

    public NewsListPresenter(NewsListContract.View view) {
        this.view = view;
    }

    private static ApiService service() {
        return RetrofitFactory.createRetrofit().create(ApiService.class);
    }

    private static Map<String, String> params(String _p, long catalogId) {
        Map<String, String> map = new HashMap<>();
        map.put("pk_catalog", String.valueOf(catalogId));
        map.put("_p", _p);
        return map;
    }

    private static Map<String, String> roleParams(String _p, long catalogId, String codeId) {
        Map<String, String> map = params(_p, catalogId);
        map.put("code_id", codeId);
        return map;
    }

    @Override
    public void loadRefresh(boolean showLoading, String _p, long catalogId) {
        load(service().getNews(params(_p, catalogId)), new ArticlePage(true, showLoading, _p));
    }

    @Override
    public void loadMore(String _p, long catalogId) {
        load(service().getNews(params(_p, catalogId)), new ArticlePage(false, false, _p));
    }

    @Override
    public void loadRefreshs(boolean showLoading, String _p, long catalogId) {
        load(service().getNewses(params(_p, catalogId)), new ArticlePage(true, showLoading, _p));
    }

    @Override
    public void loadMores(String _p, long catalogId) {
        load(service().getNewses(params(_p, catalogId)), new ArticlePage(false, false, _p));
    }

    @Override
    public void loadArticle(String _p, long catalogId) {
        load(service().getArticleNews(catalogId, _p), new ArticlePage(true, true, _p));
    }

    @Override
    public void loadRoleRefreshs(boolean showLoading, String _p, long catalogId, String codeid) {
        RolePage page = new RolePage(true, showLoading, _p);
        if (page.start()) {
            subscribe(service().getRoleNews(roleParams(_p, catalogId, codeid)), page);
        }
    }

    @Override
    public void loadRoleMores(String _p, long catalogId, String codeId) {
        RolePage page = new RolePage(false, false, _p);
        if (page.start()) {
            subscribe(service().getRoleNews(roleParams(_p, catalogId, codeId)), page);
        }
    }

    /**
     * Marks the article as read (client_type 1 = Android).
     */
    @Override
    public void updateArticleStatus(int articleid) {
        fireAndForget(service().updateArticleStatus(articleid, 1));
    }

    /**
     * Adds one to the article's view count.
     */
    @Override
    public void addArticleCount(int articleid) {
        fireAndForget(service().addArticleConut(articleid));
    }

    /**
     * Drops the view; replies still on their way are ignored and the requests cancelled.
     */
    public void detach() {
        view = null;
        disposables.clear();
        recordList = new ArrayList<>();
    }

    private <B extends HttpResult> void load(Observable<DXHttpResult<B>> observable, Page<B> page) {
        if (page.start()) {
            subscribe(observable, page);
        }
    }

    private void fireAndForget(Observable<DXHttpResult<HttpResult>> observable) {
        subscribe(observable, new Tracked<DXHttpResult<HttpResult>>());
    }

    /**
     * Runs the request on the io scheduler and hands the reply to the observer on the main thread.
     */
    private static <T> void subscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * An observer whose request is cancelled on detach; it ignores the reply unless a subclass
     * handles it.
     */
    private class Tracked<T> implements Observer<T> {
        @Override
        public void onSubscribe(Disposable d) {
            disposables.add(d);
        }

        @Override
        public void onNext(T result) {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * One page of articles: a refresh (the loading indicator when asked, hidden again when the
     * reply comes) replaces the list, a load-more appends to it. The reply counts only while the
     * view is attached; a failed or unsuccessful one shows the refresh or the load-more error.
     */
    private abstract class Page<B extends HttpResult> extends Tracked<DXHttpResult<B>> {
        private final boolean refresh;
        private final boolean showLoading;
        private final String _p;

        Page(boolean refresh, boolean showLoading, String _p) {
            this.refresh = refresh;
            this.showLoading = showLoading;
            this._p = _p;
        }

        /**
         * The articles part of a successful reply, or null.
         */
        abstract NewsContent.DataBean articles(B bean);

        /**
         * Whether the reply lists sub-catalogs, so that a refresh without articles is not empty.
         */
        abstract boolean hasCatalogs(B bean);

        /**
         * Shows recordList, now holding this reply's articles, as page currentPage.
         */
        abstract void show(int currentPage, B bean);

        /**
         * Puts the view into its loading state; false when the view is gone and nothing is asked.
         */
        boolean start() {
            if (view == null) {
                return false;
            }
            if (refresh) {
                if (showLoading) {
                    view.showLoading();
                }
                view.showLoadMoreComplete();
            } else {
                view.showLoadMoreLoading();
            }
            return true;
        }

        @Override
        public void onNext(DXHttpResult<B> result) {
            if (view == null) {
                return;
            }
            if (refresh) {
                view.hideLoading();
            }
            B bean = result.getResultBean();
            if (bean == null || !bean.isSuccessful()) {
                showFailure();
                return;
            }
            NewsContent.DataBean articles = articles(bean);
            List<NewsContent.DataBean.RecordListBean> list = articles == null ? null : articles.getRecordList();
            boolean noArticles = list == null || list.isEmpty();
            if (refresh) {
                if (noArticles && !hasCatalogs(bean)) {
                    recordList = new ArrayList<>();
                    view.showEmpty();
                    return;
                }
                recordList = noArticles ? new ArrayList<NewsContent.DataBean.RecordListBean>() : new ArrayList<>(list);
            } else {
                view.showLoadMoreComplete();
                if (noArticles) {
                    view.showLoadMoreNoData();
                    return;
                }
                recordList.addAll(list);
            }
            show(currentPage(articles), bean);
            if ((noArticles ? 0 : list.size()) < pageSize(_p)) {
                view.showLoadMoreNoData();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (view != null) {
                if (refresh) {
                    view.hideLoading();
                }
                showFailure();
            }
        }

        private void showFailure() {
            if (refresh) {
                view.showError();
            } else {
                view.showLoadMoreError();
            }
        }
    }

    /**
     * A page of a catalog's articles or manuals, shown without sub-catalogs.
     */
    private class ArticlePage extends Page<NewsContent> {
        ArticlePage(boolean refresh, boolean showLoading, String _p) {
            super(refresh, showLoading, _p);
        }

        @Override
        NewsContent.DataBean articles(NewsContent bean) {
            return bean.getData();
        }

        @Override
        boolean hasCatalogs(NewsContent bean) {
            return false;
        }

        @Override
        void show(int currentPage, NewsContent bean) {
            view.showContent(currentPage, recordList);
        }
    }

    /**
     * A page of a role catalog: its articles together with its sub-catalogs.
     */
    private class RolePage extends Page<NewsContentnew> {
        RolePage(boolean refresh, boolean showLoading, String _p) {
            super(refresh, showLoading, _p);
        }

        @Override
        NewsContent.DataBean articles(NewsContentnew bean) {
            NewsContentnew.DataBean data = bean.getData();
            return data == null ? null : data.getArticles();
        }

        @Override
        boolean hasCatalogs(NewsContentnew bean) {
            NewsContentnew.DataBean data = bean.getData();
            List<NewsContentnew.DataBean.ArticleCatalogsBean> catalogs = data == null ? null : data.getArticleCatalogs();
            return catalogs != null && !catalogs.isEmpty();
        }

        /**
         * Only called with articles or sub-catalogs present, so the reply has its data part.
         */
        @Override
        void show(int currentPage, NewsContentnew bean) {
            view.showContents(currentPage, recordList, bean.getData().getArticleCatalogs());
        }
    }

    /**
     * The size part of "page.size"; 20 when there is none.
     */
    private static int pageSize(String _p) {
        if (_p != null) {
            int dot = _p.indexOf('.');
            if (dot >= 0) {
                try {
                    return Integer.parseInt(_p.substring(dot + 1));
                } catch (NumberFormatException e) {
                    // fall through to the default
                }
            }
        }
        return 20;
    }

    /**
     * The page number of the reply; 1 when the server gives none.
     */
    private static int currentPage(NewsContent.DataBean data) {
        return data == null || data.getCurrentPage() <= 0 ? 1 : data.getCurrentPage();
    }
}
