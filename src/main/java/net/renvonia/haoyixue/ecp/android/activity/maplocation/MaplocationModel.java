/*
 * Performs the sign-in/sign-out and attendance requests through a Retrofit ApiService. Each
 * request runs on the RxJava io scheduler and delivers its result on the Android main thread. Each
 * response arrives wrapped in DXHttpResult, and only its result bean is passed to
 * HttpCallback.onSuccess. Any stream error goes to onFailed, so callers never see the wrapper.
 */
package net.renvonia.haoyixue.ecp.android.activity.maplocation;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.SignBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class MaplocationModel implements MaplocationContract.Model {

    @Override
    public void signin(int eid, String addressdata, double longitude, double latitude,boolean issign, final HttpCallback<HttpResult> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // The issign flag travels in the same request as the event id, address and coordinates.
        Observable<DXHttpResult<HttpResult>> userObservable = apiService.signin(eid,addressdata,longitude ,latitude,issign);
        // subscribeOn moves the network call off the calling thread, and observeOn runs the
        // callback on the main thread, so presenters may touch views directly from it.
        userObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        // The callback receives the inner HttpResult, which may itself report
                        // failure; judging it is left to the presenter.
                        callback.onSuccess(httpResultDXHttpResult.getResultBean());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error raised by the request stream ends here as a single onFailed
                        // call.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getattend(int exid, boolean issign, final HttpCallback<SignBean> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // The current time in milliseconds is sent with each attendance query, so repeated queries
        // never carry identical arguments.
        long time=System.currentTimeMillis();
        Observable<DXHttpResult<SignBean>> userObservable = apiService.getAttendance(exid,time);
        userObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<SignBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<SignBean> signBeanDXHttpResult) {
                        callback.onSuccess(signBeanDXHttpResult.getResultBean());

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
