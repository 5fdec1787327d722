/*
 * Fetches one certificate's details by id through the ApiService Retrofit interface. The request
 * runs on the io scheduler and its result is delivered on the Android main thread, so the callback
 * can update views directly.
 */
package net.renvonia.haoyixue.ecp.android.activity.certificateInformation;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.CertificateInforBean;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

/**
 *功能：证书详情
 */
public class CertificateInformationModel implements CertificateInformationContract.Model {

    @Override
    public void getData(int pkid, final HttpCallback<CertificateInforBean> callback) {
        // A new Retrofit instance and service are created on every call.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<CertificateInforBean>> certificationInformation = apiService.getCertificationInformation(pkid);
        certificationInformation.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<CertificateInforBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<CertificateInforBean> certificateInforBeanDXHttpResult) {
                        // Only the unwrapped result bean is passed on; the presenter checks its
                        // success flag.
                        callback.onSuccess(certificateInforBeanDXHttpResult.getResultBean());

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
