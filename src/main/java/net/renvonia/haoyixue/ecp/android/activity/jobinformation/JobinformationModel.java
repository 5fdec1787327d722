/*
 * Requests the course list for one job type, level id and page from the server and forwards the
 * unwrapped JobinforBean to an HttpCallback. The call is subscribed on the RxJava io scheduler and
 * observed on the Android main thread, so onSuccess and onFailed run on the UI thread. Whether the
 * bean itself reports success is decided by the presenter, not here.
 */
package net.renvonia.haoyixue.ecp.android.activity.jobinformation;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.JobinforBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

import retrofit2.Retrofit;

public class JobinformationModel implements JobinformationContract.Model {
    @Override
    public void getCourseList(int pktype, int pkid, String page, final HttpCallback<JobinforBean> callback) {
        // Retrofit and the ApiService proxy are rebuilt for every request; nothing is cached in
        // the model.
        Retrofit retrofit = RetrofitFactory.createRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);

        final Observable<DXHttpResult<JobinforBean>> jobCourse = apiService.getJobCourse(pktype, pkid, page);

        jobCourse.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<JobinforBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull  DXHttpResult<JobinforBean> jobinforBeanDXHttpResult) {
                        // Each emitted response is unwrapped with getResultBean before it reaches
                        // the callback.
                        callback.onSuccess(jobinforBeanDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(@NonNull  Throwable e) {
                        // Any error from the request or its conversion is passed on as the raw
                        // throwable.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
