/*
 * Fetches one student report for a parameter map and delivers it to an HttpCallback on the Android
 * main thread. Both failed calls and server replies that are not successful end in
 * callback.onFailed.
 */
package net.renvonia.haoyixue.ecp.android.activity.report.noticeuser;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.ReNoticeinBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class NoticeStudentModel implements NoticeStudentContract.Model {

    @Override
    public void loadData(Map<String, String> param, final HttpCallback<ReNoticeinBean> callback) {
        // A new ApiService is created from RetrofitFactory on every call.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<ReNoticeinBean>> observable = apiService.getNoticeStudentReport(param);
        // The request runs on the RxJava io scheduler and results are observed on the main thread,
        // so callbacks may update views directly.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DXHttpResult<ReNoticeinBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DXHttpResult<ReNoticeinBean> trainDXHttpResult) {
                ReNoticeinBean studentReport = trainDXHttpResult.getResultBean();
                // A reply that arrives but is not successful goes through onError with the
                // server's message. Callers therefore see one failure path, onFailed.
                if (studentReport.isSuccessful()) {
                    callback.onSuccess(studentReport);
                } else {
                    onError(new Throwable(studentReport.getMessage()));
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
