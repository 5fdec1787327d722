/*
 * Sends the feedback map to the server's addQuestion call and reports the result to the caller's
 * callback.
 */
package net.renvonia.haoyixue.ecp.android.activity.supplyquestion;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class SupplyQuestionModel implements SupplyQuestionContract.Model {
    @Override
    public void addQuestion(Map<String, String> parm, final HttpCallback<HttpResult> callback) {
        // A new service is built for every request; nothing is kept between calls.
        ApiService retrofit = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<HttpResult>> resultObservable = retrofit.addQuestion(parm);
        // The request runs on the io scheduler and its result comes back on the Android main
        // thread, so the callback can update views directly.
        resultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        // Only the inner result bean is passed on, and the presenter decides
                        // success from that bean.
                        callback.onSuccess(httpResultDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors end the stream here and reach the callback as
                        // onFailed.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
