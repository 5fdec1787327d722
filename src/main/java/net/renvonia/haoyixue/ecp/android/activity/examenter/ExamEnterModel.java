/*
 * Makes the two exam-registration requests with Retrofit and RxJava: one fetches the list of
 * arrangements and the other registers for one arrangement by its id. Each call builds a fresh
 * ApiService, runs the request on the IO scheduler and delivers the result on the Android main
 * thread, so HttpCallback implementations may touch views. Only the resultBean inside DXHttpResult
 * reaches the caller, and the wrapper's other fields are dropped.
 */
package net.renvonia.haoyixue.ecp.android.activity.examenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.BooBean;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.ExamEnterBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class ExamEnterModel implements ExamEnterContract.Model{

    @Override
    public void getData(final HttpCallback<ExamEnterBean> callback) {
        // A new Retrofit instance and service are created on every call; nothing is reused between
        // requests.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<ExamEnterBean>> examEnter = apiService.getExamEnter();
        // subscribeOn moves the network work off the main thread, and observeOn brings the result
        // back to it before the callback runs.
        examEnter.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<ExamEnterBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<ExamEnterBean> examEnterBeanDXHttpResult) {
                        // onNext passes on only getResultBean; the presenter judges whether the
                        // business result succeeded.
                        callback.onSuccess(examEnterBeanDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors arrive here instead of in onNext and are
                        // passed through unchanged.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setExamEnter(int pkarrange, final HttpCallback<BooBean> httpCallback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // pkarrange is sent as given; the activity passes the pkid of the tapped item.
        Observable<DXHttpResult<BooBean>> dxHttpResultObservable = apiService.setExamEnter(pkarrange);
        dxHttpResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<BooBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<BooBean> booBeanDXHttpResult) {
                        // The BooBean carries the server's boolean verdict, which the presenter
                        // reads through getData.
                        httpCallback.onSuccess(booBeanDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        httpCallback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
