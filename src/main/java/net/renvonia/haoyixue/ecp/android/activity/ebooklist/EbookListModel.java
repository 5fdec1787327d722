/*
 * Runs each e-book request through a fresh ApiService from RetrofitFactory and hands the outcome
 * to the caller's HttpCallback. Every method follows the same path: build the Observable,
 * subscribe on the io scheduler so the network call leaves the main thread, observe on the Android
 * main thread so callbacks can update views, unwrap the DXHttpResult with getResultBean on
 * success, and forward any Throwable to onFailed. No state is kept between calls, and the
 * Disposable from onSubscribe is ignored, so each request runs until it completes or fails.
 */
package net.renvonia.haoyixue.ecp.android.activity.ebooklist;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.EbookCatalog;
import net.renvonia.haoyixue.ecp.android.bean.EpubDataBean;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class EbookListModel implements EbookListContract.Model {
    @Override
    public void getEbookCatalog(final HttpCallback<EbookCatalog> callback) {
        // A new Retrofit instance and service proxy are built on every call.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<EbookCatalog>> ebookCatalog = apiService.getAllEbookCatalog();

        // subscribeOn sends the request to an io thread; observeOn brings onNext and onError back
        // to the main thread, where the callback runs.
        ebookCatalog.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<EbookCatalog>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(DXHttpResult<EbookCatalog> ebookcatalogDXHttpResult) {
                        // The unwrapped bean is passed on as is; any null check is left to the
                        // callback.
                        callback.onSuccess(ebookcatalogDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures both end up here, and onError ends the
                        // stream.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void getAllData(String page, String keywords, int pkid, final HttpCallback<EpubDataBean> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // keywords is sent as the search term and pkid as the catalog category; the Model
        // interface names the term questerm.
        Observable<DXHttpResult<EpubDataBean>> allEbookList = apiService.getAllEbookList(page, keywords,pkid);

        allEbookList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<EpubDataBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(DXHttpResult<EpubDataBean> epubDataBeanDXHttpResult) {
                        callback.onSuccess(epubDataBeanDXHttpResult.getResultBean());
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
    public void getMyData(String page, String keywords, final HttpCallback<EpubDataBean> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // No category id here: my books are filtered only by page and keywords.
        Observable<DXHttpResult<EpubDataBean>> myEbookList = apiService.getMyEbookList(page, keywords);

        myEbookList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<EpubDataBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {


                    }

                    @Override
                    public void onNext(DXHttpResult<EpubDataBean> epubDataBeanDXHttpResult) {
                        callback.onSuccess(epubDataBeanDXHttpResult.getResultBean());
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
    public void addHistory(int pkid, final HttpCallback<HttpResult> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // Sends the given book pkid to updateMyHistoryEbook.
        Observable<DXHttpResult<HttpResult>> resultObservable =
                apiService.updateMyHistoryEbook(pkid);

        resultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        // Success hands the unwrapped HttpResult to the callback, the same as the
                        // list calls.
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
    public void deleteHistory(int pkid, final HttpCallback<HttpResult> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // Although the parameter is named pkid, the activity passes the history record key from
        // getPk_ebook_history.
        Observable<DXHttpResult<HttpResult>> resultObservable =
                apiService.deleteMyHistoryEbook(pkid);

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
                        // A failed delete reaches onFailed only; onSuccess is not called for it.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
