/*
 * Fetches the user's certificates from the server with Retrofit and RxJava, and hands the
 * unwrapped bean to a callback. Each call builds a new ApiService and runs the request on the io
 * scheduler. Results are delivered on the Android main thread, so the callback may update views
 * directly. The subscription's Disposable is not stored; after detach, the presenter simply
 * ignores the reply.
 */
package net.renvonia.haoyixue.ecp.android.activity.mycertificate;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.MyCertificatesBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class MyCertificateModel implements MyCertificateContract.Model {

    @Override
    public void getData(final HttpCallback<MyCertificatesBean> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<MyCertificatesBean>> observable = apiService.getMyCertificates();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<MyCertificatesBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<MyCertificatesBean> myCertificatesBeanDXHttpResult) {
                        // Only getResultBean is passed on; the presenter reads the success flag
                        // and the message from that bean.
                        callback.onSuccess(myCertificatesBeanDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors arrive here as a Throwable and go to onFailed
                        // instead of onSuccess.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
