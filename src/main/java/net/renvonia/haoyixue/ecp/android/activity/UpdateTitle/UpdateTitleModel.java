/*
 * Sends a title update for a record id through ApiService. Network work runs on the IO scheduler
 * and results arrive on the Android main thread. The unwrapped body or the stream error is
 * reported through the caller's HttpCallback.
 */
package net.renvonia.haoyixue.ecp.android.activity.UpdateTitle;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class UpdateTitleModel implements UpdateTitleContract.Model {



    @Override
    public void updatetitle(int pkid, String name ,final HttpCallback<HttpResult> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // The id and new name are passed to updateTitle as separate arguments rather than as a
        // map.
        Observable<DXHttpResult<HttpResult>> dxHttpResultObservable = apiService.updateTitle(pkid, name);
        dxHttpResultObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        // The body is judged by its own isSuccessful flag; a successful one is
                        // handed to onSuccess.
                        HttpResult resultBean = httpResultDXHttpResult.getResultBean();
                        if(resultBean.isSuccessful()){
                            callback.onSuccess(resultBean);
                        } else {
                            callback.onFailed(new Exception(resultBean.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing errors are forwarded as is; the presenter shows
                        // their message in a toast.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
