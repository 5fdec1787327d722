/*
 * Loads the promotion data from the server, with no request parameters, and passes the unwrapped
 * JobBean to an HttpCallback. The request is subscribed on the RxJava io scheduler and observed on
 * the Android main thread, so the callback may update views directly. Transport failures go to
 * onFailed, and checking the bean's own success flag is left to the presenter.
 */
package net.renvonia.haoyixue.ecp.android.activity.jobpromote;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.JobBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

import retrofit2.Retrofit;

public class JobpromoteModel implements JobpromoteContract.Model {
    @Override
    public void loadData(final HttpCallback<JobBean> callback) {

        // Retrofit and the ApiService proxy are created anew on each call.
        Retrofit retrofit = RetrofitFactory.createRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);

        final Observable<DXHttpResult<JobBean>> jobPromote = apiService.getJobPromote();

        jobPromote.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<JobBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull DXHttpResult<JobBean> jobBeanDXHttpResult) {
                        // Only the bean returned by getResultBean reaches the callback, not the
                        // DXHttpResult wrapper.
                        callback.onSuccess(jobBeanDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Request and conversion errors are handed over as the raw throwable.
                        callback.onFailed(e);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
