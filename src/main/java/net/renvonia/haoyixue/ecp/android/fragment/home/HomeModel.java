/*
 * Performs the home screen's network calls. Each method obtains an ApiService from RetrofitFactory
 * and starts one RxJava request on the I/O scheduler. The outcome is delivered on the Android main
 * thread and handed to the caller's HttpCallback, either onSuccess with the unwrapped result bean
 * or onFailed with the error. No state is kept between calls, and each subscription's Disposable
 * is discarded, so a started request runs to its end whatever the caller does; HomePresenter's
 * checks on a detached view rely on that. Only loadData and checkData inspect isSuccessful
 * themselves, while the other methods pass the bean on for the presenter to judge.
 */
package net.renvonia.haoyixue.ecp.android.fragment.home;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.BooBean;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.DomainsBean;
import net.renvonia.haoyixue.ecp.android.bean.Home;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

/**
 * Package-private; HomePresenter's constructor creates the instance it uses.
 */
class HomeModel implements HomeContract.Model {
    @Override
    public void loadData(String headers, HttpCallback<Home> callback) {
        // RetrofitFactory.createRetrofit() is called on every request, and the headers string is
        // passed straight to getHome.
        ApiService service = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<Home>> homeObservable = service.getHome(headers);
        // subscribeOn puts the HTTP call on an I/O thread, and observeOn moves every callback to
        // the main thread, so HttpCallback implementations may touch views directly.
        homeObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<Home>>() {
                    // The Disposable is not stored, so this request cannot be cancelled from here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<Home> homeDXHttpResult) {
                        Home home = homeDXHttpResult.getResultBean();
                        // When the body reports failure, it is turned into a Throwable carrying
                        // the server's message and passed to this observer's own onError, so
                        // callers see server and network failures alike through onFailed. Calling
                        // onError directly only runs the method body; it does not end the RxJava
                        // stream.
                        if (home.isSuccessful()) {
                            callback.onSuccess(home);
                        } else {
                            onError(new Throwable(home.getMessage()));
                        }
                    }

                    // Receives transport and parsing errors from RxJava as well as the converted
                    // server failures above.
                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(e);
                    }

                    // Completion needs no action because results are delivered in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike loadData, the DomainsBean is forwarded without checking isSuccessful;
     * HomePresenter.getDomins makes that check and shows a fixed message on failure.
     */
    @Override
    public void getDomins(String headers, HttpCallback<DomainsBean> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<DomainsBean>> domins = apiService.getDomins(headers);
        domins.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<DomainsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<DomainsBean> domainsBeanDXHttpResult) {
                        callback.onSuccess(domainsBeanDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateArticleStatus(int pkid, HttpCallback<HttpResult> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // The second argument is always 1 here; only the article key varies between calls.
        Observable<DXHttpResult<HttpResult>> resultObservable = apiService.updateArticleStatus(pkid, 1);
        resultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        callback.onSuccess(httpResultDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same pattern as updateArticleStatus but without the fixed second argument. The raw
     * HttpResult is forwarded, and HomePresenter tolerates a null one for this call.
     */
    @Override
    public void addArticleCount(int pkid, HttpCallback<HttpResult> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<HttpResult>> resultObservable = apiService.addArticleConut(pkid);
        resultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        callback.onSuccess(httpResultDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Makes the same getHome request with the same isSuccessful check as loadData.
     */
    @Override
    public void checkData(String headers, HttpCallback<Home> callback) {
        ApiService service = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<Home>> homeObservable = service.getHome(headers);
        homeObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<Home>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<Home> homeDXHttpResult) {
                        Home home = homeDXHttpResult.getResultBean();
                        if (home.isSuccessful()) {
                            callback.onSuccess(home);
                        } else {
                            onError(new Throwable(home.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends pkid to updateMyHistoryEbook and forwards the result bean unchecked.
     */
    @Override
    public void addEbookHistory(int pkid, HttpCallback<HttpResult> callback) {
        ApiService service = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<HttpResult>> resultObservable = service.updateMyHistoryEbook(pkid);
        resultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        callback.onSuccess(httpResultDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void addLive(int pk_live_broadcast, int type, HttpCallback<BooBean> callback) {
        ApiService service = RetrofitFactory.createRetrofit().create(ApiService.class);
        // Parameters travel as a string map. With pk_live_broadcast 42 and type 1 the map is
        // {pk_live_broadcast="42", type="1"}; the "" + int concatenation gives plain decimal text,
        // so a negative key such as -5 becomes "-5".
        Map<String, String> maps = new HashMap<>();
        maps.put("pk_live_broadcast", "" + pk_live_broadcast);
        maps.put("type", "" + type);
        Observable<DXHttpResult<BooBean>> resultObservable = service.insertRecord(maps);
        resultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<BooBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<BooBean> httpResultDXHttpResult) {
                        // The BooBean is forwarded unchecked; HomePresenter reads its success flag
                        // and its data flag.
                        callback.onSuccess(httpResultDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends only the broadcast key to refreshLiveRecord and forwards the result bean unchecked.
     */
    @Override
    public void refreshLive(int pk_live_broadcast, HttpCallback<HttpResult> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<HttpResult>> resultObservable = apiService.refreshLiveRecord(pk_live_broadcast);
        resultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        callback.onSuccess(httpResultDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * HomePresenter.updateLive calls this method; it sends pkid to updateLiveDuration and forwards
     * the result unchecked.
     */
    @Override
    public void updateLivew(int pkid, HttpCallback<HttpResult> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<HttpResult>> resultObservable = apiService.updateLiveDuration(pkid);
        resultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        callback.onSuccess(httpResultDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
