/*
 * Performs the detail screen's three API calls: loading an item's entries, recording one entry's
 * score and completing the item. All three follow the same pattern. Each builds a new Retrofit
 * service, runs the request on the IO scheduler, observes on the Android main thread, and forwards
 * the unwrapped result bean or the error to the given callback. Nothing here judges whether the
 * server's answer succeeded; the presenter inspects the forwarded bean.
 */
package net.renvonia.haoyixue.ecp.android.activity.accessesinformation;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.AssessesInformationBean;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class AccessesInformationModel implements AccessesInformationContract.Model {
    @Override
    public void getData(int pkid,final HttpCallback<AssessesInformationBean> callback) {
        // A fresh Retrofit and service proxy is created per call and no state is kept between
        // requests, so the three methods do not depend on each other's call order.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<AssessesInformationBean>> myAssessesList = apiService.getMyAssessesInformation(pkid);
        myAssessesList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<AssessesInformationBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull DXHttpResult<AssessesInformationBean> assessesBeanDXHttpResult) {
                        // Only the inner bean is forwarded; the presenter's isSuccessful check
                        // decides whether the load counts as success or shows the server's
                        // message.
                        callback.onSuccess(assessesBeanDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Transport and parsing failures are delivered on the main thread, the
                        // same as successes.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void DoAsses(int pkid, int score,final HttpCallback<HttpResult> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // The row's pkid and chosen score go out in one request. This pkid is whatever the adapter
        // row reported, while getData and submit receive the screen's intent pkid.
        Observable<DXHttpResult<HttpResult>> dxHttpResultObservable = apiService.addAssessRecord(pkid, score);
        dxHttpResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        // The inner HttpResult is passed on unchanged; the presenter shows an
                        // error only when it reports failure.
                        callback.onSuccess(httpResultDXHttpResult.getResultBean());

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A thrown error skips the result bean entirely, and the presenter shows
                        // the throwable's message instead.
                        callback.onFailed(e);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void submit(int pkid, final HttpCallback<HttpResult> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // Completes the item identified by the screen's pkid; the screen closes only if the
        // forwarded result reports success.
        Observable<DXHttpResult<HttpResult>> dxHttpResultObservable = apiService.completeAssess(pkid);
        dxHttpResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        // As with scoring, a rejected submit still arrives through onSuccess and
                        // is told apart by the bean's success flag.
                        callback.onSuccess(httpResultDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
