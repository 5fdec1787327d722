/*
 * Fetches news categories for a NewsContract.View through Retrofit and tells the view what to
 * show. Each of the three load methods calls a different ApiService endpoint, runs it on the io
 * scheduler, delivers on the Android main thread and routes the reply the same way: a successful
 * non-empty list goes to showNormalView, a successful null or empty list to showEmptyView, and an
 * unsuccessful reply or an error to showErrorView. The loading indicator shown at the start is
 * hidden in onError or onComplete. The latest subscription is kept so detach can cancel it. Both
 * detach and onComplete clear the view, after which late callbacks return early.
 */
package net.renvonia.haoyixue.ecp.android.activity.news;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.NewsType;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

import retrofit2.Retrofit;

public class NewsPresenter implements NewsContract.Presenter {

    /**
     * Set by the constructor and cleared by onComplete or detach; the observer callbacks that use
     * it check it for null first.
     */
    private NewsContract.View view;
    /**
     * Holds only the most recent subscription, since each onSubscribe overwrites it.
     */
    private Disposable disposable;

    public NewsPresenter(NewsContract.View view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // Shown before the request starts and hidden later by onError or onComplete, never by
        // onNext.
        view.showLoading();
        Retrofit retrofit = RetrofitFactory.createRetrofit();
        ApiService service = retrofit.create(ApiService.class);

        Observable<DXHttpResult<NewsType>> observable = service.getNewsType();

        // The network call runs on an io thread and results come back on the main thread, so the
        // view callbacks can touch widgets.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<NewsType>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(DXHttpResult<NewsType> newsTypeDXHttpResult) {
                        NewsType newsType = newsTypeDXHttpResult.getResultBean();
                        if (view == null) return;
                        // Routing: successful with items goes to showNormalView, successful with
                        // null or no items to showEmptyView, anything else to showErrorView.
                        if (newsType.isSuccessful()) {
                            List<NewsType.News> news = newsType.getData();
                            if (news == null || news.size() == 0) {
                                view.showEmptyView();
                                return;
                            }
                            view.showNormalView(news);
                        } else {
                            view.showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides loading itself because onComplete never follows onError; the view
                        // stays set after an error.
                        if (view != null) {
                            view.hideLoading();
                            view.showErrorView();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.hideLoading();
                            // Clearing view ends this presenter's link to the screen once a reply
                            // is fully delivered; NewsActivity builds a fresh presenter for each
                            // load.
                            view = null;
                        }
                    }
                });
    }

    @Override
    public void loadDatas() {
        view.showLoading();
        Retrofit retrofit = RetrofitFactory.createRetrofit();
        ApiService service = retrofit.create(ApiService.class);

        // Same routing as loadData, against the getNewsTypes endpoint.
        Observable<DXHttpResult<NewsType>> observable = service.getNewsTypes();

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<NewsType>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(DXHttpResult<NewsType> newsTypeDXHttpResult) {
                        NewsType newsType = newsTypeDXHttpResult.getResultBean();
                        if (view == null) return;
                        if (newsType.isSuccessful()) {
                            List<NewsType.News> news = newsType.getData();
                            if (news == null || news.size() == 0) {
                                view.showEmptyView();
                                return;
                            }
                            view.showNormalView(news);
                        } else {
                            view.showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideLoading();
                            view.showErrorView();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.hideLoading();
                            view = null;
                        }
                    }
                });
    }

    @Override
    public void loadRoleDatas(String type) {
        view.showLoading();
        Retrofit retrofit = RetrofitFactory.createRetrofit();
        ApiService service = retrofit.create(ApiService.class);

        // Sends the fixed "_top" argument together with the caller's type; NewsActivity sends "0"
        // when its intent carries no type.
        Observable<DXHttpResult<NewsType>> observable = service.getNewsRoleTypes("_top",type);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<NewsType>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(DXHttpResult<NewsType> newsTypeDXHttpResult) {
                        NewsType newsType = newsTypeDXHttpResult.getResultBean();
                        if (view == null) return;
                        if (newsType.isSuccessful()) {
                            List<NewsType.News> news = newsType.getData();
                            if (news == null || news.size() == 0) {
                                view.showEmptyView();
                                return;
                            }
                            view.showNormalView(news);
                        } else {
                            view.showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideLoading();
                            view.showErrorView();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.hideLoading();
                            view = null;
                        }
                    }
                });
    }

    /**
     * Cancels the pending request, so no reply reaches the view after its screen is gone.
     */
    public void detach() {
        // Only the last stored subscription is cancelled; clearing view also makes any callback
        // already queued on the main thread return early.
        if (disposable != null) disposable.dispose();
        view = null;
    }
}
