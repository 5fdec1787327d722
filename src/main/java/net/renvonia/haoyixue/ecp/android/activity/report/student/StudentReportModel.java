/*
 * Fetches one student report per call. The request is subscribed on the io scheduler and observed
 * on the Android main thread, so the HttpCallback always runs on the UI thread. A response whose
 * result bean is not successful goes to onError, which means the caller sees a server rejection
 * through onFailed exactly like a network failure.
 */
package net.renvonia.haoyixue.ecp.android.activity.report.student;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.StudentReport;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class StudentReportModel implements StudentReportContract.Model {
    @Override
    public void loadData(Map<String, String> param, final HttpCallback<StudentReport> callback) {
        // A new Retrofit instance and service are built on every call.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<StudentReport>> observable = apiService.getStudentReport(param);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<StudentReport>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<StudentReport> trainDXHttpResult) {
                        StudentReport studentReport = trainDXHttpResult.getResultBean();
                        if (studentReport.isSuccessful()) {
                            callback.onSuccess(studentReport);
                        } else {
                            // Turning a rejection into an onError call puts the bean's message
                            // into the Throwable, and the presenter shows that message in a toast.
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
