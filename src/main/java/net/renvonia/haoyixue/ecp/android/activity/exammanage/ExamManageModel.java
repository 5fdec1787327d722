/*
 * Issues the three exam manage network calls through a Retrofit ApiService and hands each reply to
 * the caller's HttpCallback. Every method builds its service, subscribes on the RxJava io
 * scheduler so the request runs off the main thread, and observes on the Android main thread so
 * the callback can touch views. Each reply is unwrapped from its DXHttpResult with getResultBean
 * before onSuccess, and any stream error goes to onFailed. Deciding whether the unwrapped bean
 * reports success is left to the callback.
 */
package net.renvonia.haoyixue.ecp.android.activity.exammanage;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.ExamBeanManage;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.PracticBeanManage;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class ExamManageModel implements ExamManageContract.Model {
    @Override
    public void loadData(final HttpCallback<ExamBeanManage> callback, Map<String,String> parm) {
        // createRetrofit is called on every request rather than kept in a field.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        final Observable<DXHttpResult<ExamBeanManage>> examBeanManage = apiService.getExamBeanManage(parm);
        // subscribeOn moves the request onto an io thread; observeOn brings the result back so
        // onSuccess and onFailed run on the main thread.
        examBeanManage.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<ExamBeanManage>>() {
                    // The Disposable is not kept, so nothing here cancels the request; a caller
                    // that goes away relies on its own check when the callback fires.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<ExamBeanManage> examBeanManageDXHttpResult) {
                        // Only the inner bean is passed on; the DXHttpResult wrapper goes no
                        // further.
                        ExamBeanManage resultBean = examBeanManageDXHttpResult.getResultBean();
                        callback.onSuccess(resultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network, parsing and other stream errors all end here, and RxJava
                        // delivers no further onNext after onError.
                        callback.onFailed(e);
                    }

                    // Completion is not reported, so a stream that ended without emitting a value
                    // would never call the callback.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadPracticData(Map<String,String> parm,final HttpCallback<PracticBeanManage> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // Same pipeline as loadData, here for getPracticBeanManage.
        Observable<DXHttpResult<PracticBeanManage>> practicExam = apiService.getPracticBeanManage(parm);
        practicExam.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<PracticBeanManage>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<PracticBeanManage> practicExamBeanDXHttpResult) {
                        callback.onSuccess(practicExamBeanDXHttpResult.getResultBean());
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
    public void setExamStatus(int pk_arrange, int pkid, int pk_person, int examstatus, final HttpCallback<HttpResult> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // The three ids and the status go to setExamStatus as separate arguments rather than as a
        // map.
        Observable<DXHttpResult<HttpResult>> dxHttpResultObservable = apiService.setExamStatus(pk_arrange, pkid, pk_person, examstatus);
        dxHttpResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        // The HttpResult itself is handed on, so the callback decides success from
                        // its isSuccessful flag.
                        HttpResult resultBean = httpResultDXHttpResult.getResultBean();
                        callback.onSuccess(resultBean);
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
