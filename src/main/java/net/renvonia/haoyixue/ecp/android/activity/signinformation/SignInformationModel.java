/*
 * Fetches attendance records through Retrofit and RxJava. A new ApiService is built on every call.
 * The request runs on the io scheduler and results are delivered on the Android main thread, so
 * the callback can update views directly. onNext passes on only the unwrapped resultBean, and
 * errors reach the callback as the raw Throwable. The Disposable is not stored, so the request
 * runs to completion regardless of the screen's state.
 */
package net.renvonia.haoyixue.ecp.android.activity.signinformation;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.PersonAttendBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class SignInformationModel implements SignInformationContract.Model {
    @Override
    public void getPersonAttend(int pkid, int pk_schuled, HttpCallback<PersonAttendBean> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // Both ids are passed to ApiService in the order received. The caller decides which id
        // sits in which position.
        Observable<DXHttpResult<PersonAttendBean>> response = apiService.getPersonAttend(pkid, pk_schuled);
        response.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<PersonAttendBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<PersonAttendBean> personAttendBeanDXHttpResult) {
                        // The wrapper is discarded here. Success is judged later by the presenter
                        // from the inner bean's isSuccessful.
                        callback.onSuccess(personAttendBeanDXHttpResult.getResultBean());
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
