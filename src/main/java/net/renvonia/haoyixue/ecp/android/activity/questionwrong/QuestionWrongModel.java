/*
 * Performs the two network calls of the wrong-question screen: fetching the list and deleting one
 * entry by its id. Each call asks RetrofitFactory for a Retrofit and creates an ApiService from
 * it. The request runs on RxJava's io scheduler and its result arrives on the Android main thread,
 * so the HttpCallback methods can update views directly.
 */
package net.renvonia.haoyixue.ecp.android.activity.questionwrong;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.QustionWrongBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class QuestionWrongModel implements QuestionWrongContract.Model {
    @Override
    public void getData(final HttpCallback<QustionWrongBean> callback) {
        ApiService api = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<QustionWrongBean>> obsrevValue = api.getQueswrongData();
        obsrevValue.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DXHttpResult<QustionWrongBean>>() {
            // The Disposable is not kept, so the subscription lasts until the request finishes or
            // fails.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DXHttpResult<QustionWrongBean> qustionWrongBeanDXHttpResult) {
                // Only the unwrapped result bean reaches the callback, and the DXHttpResult
                // wrapper is dropped here. The presenter judges success from the bean itself.
                callback.onSuccess(qustionWrongBeanDXHttpResult.getResultBean());
            }

            @Override
            public void onError(Throwable e) {
                // Transport and parsing errors arrive here and go to onFailed, where the presenter
                // shows the throwable's message.
                callback.onFailed(e);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void deleteById(int pkid, final HttpCallback<HttpResult> callback) {
        ApiService api = RetrofitFactory.createRetrofit().create(ApiService.class);
        // pkid is passed unchanged to deleteWrongById, and the HttpResult in the reply tells
        // whether the delete succeeded.
        Observable<DXHttpResult<HttpResult>> result = api.deleteWrongById(pkid);
        result.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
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
