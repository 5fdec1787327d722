/*
 * Wraps three server calls for the practice settings screen: loading the current settings, saving
 * them and searching question banks by text. Each method builds an ApiService and subscribes to
 * the returned Observable on the io scheduler, observing on the main thread. It then passes the
 * unwrapped result bean, or the error, to the caller's callback. Nothing is cached and no
 * subscription is stored, so each call is a separate request.
 */
package net.renvonia.haoyixue.ecp.android.activity.surveyset;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.SearchExamBean;
import net.renvonia.haoyixue.ecp.android.bean.SurveySetBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class SurveySetModel implements SurveySetContract.Model {

    @Override
    public void getData(final HttpCallback<SurveySetBean> callback) {
        // The service is built anew for each request.
        ApiService retrofit = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<SurveySetBean>> surveyData = retrofit.getSurveyData();
        // subscribeOn moves the HTTP call off the main thread, and observeOn brings onNext and
        // onError back to it, because the presenter updates views from the callback.
        surveyData.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<SurveySetBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<SurveySetBean> surveySetBeanDXHttpResult) {
                        // getResultBean unwraps DXHttpResult, and the presenter then reads
                        // isSuccessful and getMessage from the inner bean.
                        callback.onSuccess(surveySetBeanDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error, such as a network failure or a failed parse, ends the stream
                        // here, so onNext is not called after it.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void saveData(Map<String, String> parm, final HttpCallback<HttpResult> callback) {
        ApiService retrofit = RetrofitFactory.createRetrofit().create(ApiService.class);
        // The map is passed through unchanged; its keys are the form field names chosen by the
        // activity.
        Observable<DXHttpResult<HttpResult>> resultObservable = retrofit.saveSurveyData(parm);
        resultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        // Unwraps the bean the same way as getData, and the presenter checks
                        // isSuccessful on it.
                        callback.onSuccess(httpResultDXHttpResult.getResultBean());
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
    public void searchData(String code, final HttpCallback<SearchExamBean> callback) {
        ApiService retrofit = RetrofitFactory.createRetrofit().create(ApiService.class);
        // The text is sent exactly as typed, without trimming; the activity never calls this with
        // empty text.
        Observable<DXHttpResult<SearchExamBean>> dxHttpResultObservable = retrofit.searchSurveyData(code);
        dxHttpResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<SearchExamBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<SearchExamBean> searchExamBeanDXHttpResult) {
                        // When searches overlap, their results arrive in the order the responses
                        // come back, not the order the queries were typed.
                        callback.onSuccess(searchExamBeanDXHttpResult.getResultBean());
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
