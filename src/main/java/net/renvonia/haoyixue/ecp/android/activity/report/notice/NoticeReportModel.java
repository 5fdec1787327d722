/*
 * Fetches the notice report over HTTP with Retrofit and RxJava. The request runs on the io
 * scheduler and results are delivered on the Android main thread, so callbacks may update views
 * directly. A response whose result bean reports failure is routed into onError with the server
 * message. As a result, the caller receives transport failures and business failures alike through
 * onFailed.
 */
package net.renvonia.haoyixue.ecp.android.activity.report.notice;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.ReNoticeBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class NoticeReportModel implements NoticeReportContract.Model {

    @Override
    public void loadData(Map<String, String> params, final HttpCallback<ReNoticeBean> callback) {
        // A new Retrofit instance and service proxy are created on every call.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<ReNoticeBean>> observable = apiService.getNoticeReport(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<ReNoticeBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<ReNoticeBean> trainDXHttpResult) {
                        ReNoticeBean train = trainDXHttpResult.getResultBean();
                        // The HTTP call succeeding is not enough; the bean's own success flag
                        // decides which callback runs.
                        if (train.isSuccessful()) {
                            callback.onSuccess(train);
                        } else {
                            // Calls this observer's onError directly, so the server message
                            // reaches callback.onFailed as the Throwable's message.
                            onError(new Throwable(train.getMessage()));
                        }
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
