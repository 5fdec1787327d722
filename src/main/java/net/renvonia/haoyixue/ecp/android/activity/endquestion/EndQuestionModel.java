/*
 * Makes the end-question network calls through an ApiService created from
 * RetrofitFactory.createRetrofit on each call. Each request is subscribed on the RxJava io
 * scheduler and observed on the Android main thread, so the HttpCallback always runs on the main
 * thread, where the presenter can update the view. onNext unwraps the DXHttpResult envelope with
 * getResultBean and passes the inner bean to onSuccess. onError passes the throwable unchanged to
 * onFailed.
 */
package net.renvonia.haoyixue.ecp.android.activity.endquestion;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.QuestionPersonBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class EndQuestionModel implements EndQuestionContract.Model {
    @Override
    public void getPersonData(int pkid, final HttpCallback<QuestionPersonBean> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<QuestionPersonBean>> questionPerson = apiService.getQuestionPerson(pkid);
        // The request runs on the io scheduler, and the result is delivered on the main thread
        // because the callback updates views.
        questionPerson.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<QuestionPersonBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<QuestionPersonBean> questionPersonBeanDXHttpResult) {
                        // The inner bean goes to the callback; checking its isSuccessful flag is
                        // left to the presenter.
                        callback.onSuccess(questionPersonBeanDXHttpResult.getResultBean());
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
    public void setScore(String jsonstring, final HttpCallback<HttpResult> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // jsonstring is the points JSON that EndQuestionActivity builds, passed through unchanged.
        Observable<DXHttpResult<HttpResult>> resultObservable = apiService.setScore(jsonstring);
        resultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        // Like getPersonData, only the unwrapped bean reaches the callback.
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
    public void setEnd(int pkid, final HttpCallback<HttpResult> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // Used both to close the question after the scores are saved and to close it when nobody
        // is listed.
        Observable<DXHttpResult<HttpResult>> resultObservable = apiService.setEnd(pkid);
        resultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        // The presenter decides from the unwrapped result whether the question was
                        // closed.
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
}
