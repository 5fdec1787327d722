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

    @Override
    public void loadRefresh(boolean showLoading, String _p, long catalogId) {
        refresh(showLoading, _p, service().getNews(params(_p, catalogId)));
    }

    @Override
    public void loadMore(String _p, long catalogId) {
        more(_p, service().getNews(params(_p, catalogId)));
    }

    @Override
    public void loadRefreshs(boolean showLoading, String _p, long catalogId) {
        refresh(showLoading, _p, service().getNewses(params(_p, catalogId)));
    }

    @Override
    public void loadMores(String _p, long catalogId) {
        more(_p, service().getNewses(params(_p, catalogId)));
    }

    @Override
    public void loadArticle(String _p, long catalogId) {
        refresh(true, _p, service().getArticleNews(catalogId, _p));
    }

    @Override
    public void loadRoleRefreshs(boolean showLoading, final String _p, long catalogId, String codeid) {
        if (view == null) {
            return;
        }
        if (showLoading) {
            view.showLoading();
        }
        view.showLoadMoreComplete();
        Map<String, String> map = params(_p, catalogId);
        map.put("code_id", codeid);
        service().getRoleNews(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<NewsContentnew>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DXHttpResult<NewsContentnew> result) {
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        NewsContentnew bean = result.getResultBean();
                        if (bean == null || !bean.isSuccessful()) {
                            view.showError();
                            return;
                        }
                        NewsContentnew.DataBean data = bean.getData();
                        NewsContent.DataBean articles = data == null ? null : data.getArticles();
                        List<NewsContent.DataBean.RecordListBean> list = articles == null ? null : articles.getRecordList();
                        List<NewsContentnew.DataBean.ArticleCatalogsBean> catalogs = data == null ? null : data.getArticleCatalogs();
                        boolean noArticles = list == null || list.isEmpty();
                        if (noArticles && (catalogs == null || catalogs.isEmpty())) {
                            recordList = new ArrayList<>();
                            view.showEmpty();
                            return;
                        }
                        recordList = noArticles ? new ArrayList<NewsContent.DataBean.RecordListBean>() : new ArrayList<>(list);
                        view.showContents(currentPage(articles), recordList, catalogs);
                        if (recordList.size() < pageSize(_p)) {
                            view.showLoadMoreNoData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideLoading();
                            view.showError();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void loadRoleMores(final String _p, long catalogId, String codeId) {
        if (view == null) {
            return;
        }
        view.showLoadMoreLoading();
        Map<String, String> map = params(_p, catalogId);
        map.put("code_id", codeId);
        service().getRoleNews(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<NewsContentnew>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DXHttpResult<NewsContentnew> result) {
                        if (view == null) {
                            return;
                        }
                        NewsContentnew bean = result.getResultBean();
                        if (bean == null || !bean.isSuccessful()) {
                            view.showLoadMoreError();
                            return;
                        }
                        NewsContentnew.DataBean data = bean.getData();
                        NewsContent.DataBean articles = data == null ? null : data.getArticles();
                        List<NewsContent.DataBean.RecordListBean> list = articles == null ? null : articles.getRecordList();
                        view.showLoadMoreComplete();
                        if (list == null || list.isEmpty()) {
                            view.showLoadMoreNoData();
                            return;
                        }
                        recordList.addAll(list);
                        view.showContents(currentPage(articles), recordList, data.getArticleCatalogs());
                        if (list.size() < pageSize(_p)) {
                            view.showLoadMoreNoData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showLoadMoreError();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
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

    private void refresh(boolean showLoading, final String _p, Observable<DXHttpResult<NewsContent>> observable) {
        if (view == null) {
            return;
        }
        if (showLoading) {
            view.showLoading();
        }
        view.showLoadMoreComplete();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<NewsContent>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DXHttpResult<NewsContent> result) {
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        NewsContent bean = result.getResultBean();
                        if (bean == null || !bean.isSuccessful()) {
                            view.showError();
                            return;
                        }
                        NewsContent.DataBean data = bean.getData();
                        List<NewsContent.DataBean.RecordListBean> list = data == null ? null : data.getRecordList();
                        if (list == null || list.isEmpty()) {
                            recordList = new ArrayList<>();
                            view.showEmpty();
                            return;
                        }
                        recordList = new ArrayList<>(list);
                        view.showContent(currentPage(data), recordList);
                        if (list.size() < pageSize(_p)) {
                            view.showLoadMoreNoData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideLoading();
                            view.showError();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void more(final String _p, Observable<DXHttpResult<NewsContent>> observable) {
        if (view == null) {
            return;
        }
        view.showLoadMoreLoading();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<NewsContent>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DXHttpResult<NewsContent> result) {
                        if (view == null) {
                            return;
                        }
                        NewsContent bean = result.getResultBean();
                        if (bean == null || !bean.isSuccessful()) {
                            view.showLoadMoreError();
                            return;
                        }
                        NewsContent.DataBean data = bean.getData();
                        List<NewsContent.DataBean.RecordListBean> list = data == null ? null : data.getRecordList();
                        view.showLoadMoreComplete();
                        if (list == null || list.isEmpty()) {
                            view.showLoadMoreNoData();
                            return;
                        }
                        recordList.addAll(list);
                        view.showContent(currentPage(data), recordList);
                        if (list.size() < pageSize(_p)) {
                            view.showLoadMoreNoData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showLoadMoreError();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void fireAndForget(Observable<DXHttpResult<HttpResult>> observable) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> result) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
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
