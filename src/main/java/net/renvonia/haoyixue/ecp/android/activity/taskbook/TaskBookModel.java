/*
 * Fetches a person's task book over HTTP. It builds ApiService from RetrofitFactory, runs the
 * request on the io scheduler and delivers the result on the Android main thread. It then unwraps
 * the DXHttpResult and hands the inner TaskBookBean to the callback.
 */
package net.renvonia.haoyixue.ecp.android.activity.taskbook;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.TaskBookBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class TaskBookModel implements TaskBookContract.Model{

    @Override
    public void getTaskBookByOwer(int pkid, final HttpCallback<TaskBookBean> callback) {
        // A new Retrofit instance and service are created on every call.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<TaskBookBean>> taskBookByOwer = apiService.getTaskBookByOwer(pkid);
        // subscribeOn keeps the network work off the main thread, and observeOn lets the callback
        // touch views directly.
        Observable<DXHttpResult<TaskBookBean>> observable = taskBookByOwer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new Observer<DXHttpResult<TaskBookBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DXHttpResult<TaskBookBean> taskBookBeanDXHttpResult) {
                // Only the unwrapped result bean reaches the caller; whether it counts as a
                // success is decided later by the presenter.
                callback.onSuccess(taskBookBeanDXHttpResult.getResultBean());
            }

            @Override
            public void onError(Throwable e) {
                // Any error from the request or from parsing the response goes to onFailed.
                callback.onFailed(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
