/*
 * Fetches the ban record from the API service on an IO thread and delivers it to the caller's
 * HttpCallback on the Android main thread. The DXHttpResult envelope is unwrapped first, so the
 * callback only ever sees the inner BanRecordBean.
 */
package net.renvonia.haoyixue.ecp.android.activity.banrecord;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.BanRecordBean;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class BanRecordModel implements BanRecordContract.Model {

    @Override
    public void getData(final HttpCallback<BanRecordBean> callback) {
        // A new Retrofit instance and service proxy are built on every call rather than kept in a
        // field.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);

        Observable<DXHttpResult<BanRecordBean>> observable = apiService.getBanRecord();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<BanRecordBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<BanRecordBean> banRecordBeanDXHttpResult) {
                        // Only the result bean is passed on; any other fields of the envelope are
                        // dropped here.
                        callback.onSuccess(banRecordBeanDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors also reach the callback on the main thread,
                        // because of the observeOn above.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
