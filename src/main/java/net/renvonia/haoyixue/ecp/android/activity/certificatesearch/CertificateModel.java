/*
 * Fetches certificate data for a search string over the network and passes the unwrapped result to
 * a callback. The request runs on an IO thread and its outcome is delivered on the Android main
 * thread, so callbacks may touch views directly.
 */
package net.renvonia.haoyixue.ecp.android.activity.certificatesearch;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.CertificateBean;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class CertificateModel implements CertificateContract.Model{

    @Override
    public void getData(String searchtext, final HttpCallback<CertificateBean> callback) {
        ApiService  apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<CertificateBean>> certification =  apiService.getCertification(searchtext);
        // subscribeOn moves the network call off the main thread; observeOn brings onNext and
        // onError back to it.
        certification.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DXHttpResult<CertificateBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DXHttpResult<CertificateBean> certificateBeanDXHttpResult) {
                // Only the inner bean from the DXHttpResult wrapper reaches the callback; whether
                // the server reported success is checked later by the presenter.
                callback.onSuccess(certificateBeanDXHttpResult.getResultBean());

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
