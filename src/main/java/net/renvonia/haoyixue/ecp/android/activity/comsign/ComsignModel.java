/*
 * Performs the two network calls behind the sign-apply screen: loading the applies for a workshop
 * id and sending an approval state for one apply. Each builds an ApiService from RetrofitFactory,
 * runs the call on an IO thread with delivery on the Android main thread, and forwards either the
 * unwrapped result bean or the error to the caller's HttpCallback. Nothing is cached between
 * calls; each request is independent.
 */
package net.renvonia.haoyixue.ecp.android.activity.comsign;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.ComSignBean;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class ComsignModel implements ComsignContract.Model {
    @Override
    public void getData( int pk_workshop, final HttpCallback<ComSignBean> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // pk_workshop is passed unchanged; the activity sends 0 when its intent has no pkid extra.
        Observable<DXHttpResult<ComSignBean>> dxHttpResultObservable = apiService.getsignApplies(pk_workshop);
        dxHttpResultObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DXHttpResult<ComSignBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(DXHttpResult<ComSignBean> comSignBeanDXHttpResult) {
                // Only the result bean is forwarded; the presenter decides success through
                // isSuccessful on it.
                callback.onSuccess(comSignBeanDXHttpResult.getResultBean());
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
    public void approve(int pkid, int apply_state, final HttpCallback<HttpResult> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // pkid is the tapped apply's pkid from the activity, and apply_state is 1 to
        // approve or 2 to reject, as chosen in the list dialog.
        Observable<DXHttpResult<HttpResult>> dxHttpResultObservable = apiService.approveApply(pkid,apply_state);
        dxHttpResultObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DXHttpResult<HttpResult>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DXHttpResult<HttpResult> comSignBeanDXHttpResult) {
                callback.onSuccess(comSignBeanDXHttpResult.getResultBean());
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
