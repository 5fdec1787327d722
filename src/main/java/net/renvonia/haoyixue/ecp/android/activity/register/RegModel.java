/*
 * Sends the bind-phone request through a Retrofit ApiService, with the new number as the only map
 * entry. It passes the unwrapped result to the callback.
 */
package net.renvonia.haoyixue.ecp.android.activity.register;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class RegModel implements RegContract.Model {
    @Override
    public void bindPhone(String newPhoneNumber, HttpCallback<HttpResult> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("newPhoneNumber", newPhoneNumber);
        Observable<DXHttpResult<HttpResult>> messagecode = apiService.bindPhone(map);
        // The request runs on the IO scheduler, and results are delivered on the Android main
        // thread. That lets the presenter callback touch views directly.
        messagecode.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> stringBeanDXHttpResult) {
                        // Only the inner resultBean reaches the callback; the outer envelope is
                        // dropped.
                        callback.onSuccess(stringBeanDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or parsing failure surfaces here as a single onFailed call.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
