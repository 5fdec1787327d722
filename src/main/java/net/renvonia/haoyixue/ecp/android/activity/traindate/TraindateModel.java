/*
 * Fetches one page of training schedules for a chat room over Retrofit and RxJava, then hands the
 * unwrapped result to an HttpCallback. Each call builds a fresh ApiService and runs the request on
 * the io scheduler. Results are delivered on the Android main thread, so the callbacks may touch
 * views.
 */
package net.renvonia.haoyixue.ecp.android.activity.traindate;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.TraindateBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class TraindateModel implements TraindateContract.Model {
    @Override
    public void getdata(int pk_chatroom, String page, final HttpCallback<TraindateBean> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // Nothing is sent until subscribe below, because the Observable is cold.
        Observable<DXHttpResult<TraindateBean>> traindate = apiService.getTraindate(pk_chatroom, page);
        traindate.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<TraindateBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<TraindateBean> traindateBeanDXHttpResult) {
                        // The inner result bean is passed on without a check; the presenter
                        // decides whether it counts as success.
                        callback.onSuccess(traindateBeanDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors arrive here and end the stream.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
