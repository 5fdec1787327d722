/*
 * Fetches a workshop's course list over HTTP with Retrofit and RxJava. The request runs on the IO
 * scheduler, and the outcome is delivered on the Android main thread. Each call builds a new API
 * service and passes either the unwrapped result bean or the error to the supplied callback.
 */
package net.renvonia.haoyixue.ecp.android.activity.courseslist;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.CoursesListBean;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class CoursesListModel  implements CoursesListContract.Model{
    @Override
    public void getData(int pk_workshop, final HttpCallback<CoursesListBean> callback) {
        // A new Retrofit instance and service proxy are created on every call; nothing is cached
        // between requests.
        ApiService api = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<CoursesListBean>> coursesList = api.getCoursesList(pk_workshop);
        coursesList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<CoursesListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<CoursesListBean> coursesListBeanDXHttpResult) {
                        // Only the inner result bean is passed on; whether it reports success is
                        // checked later by the presenter.
                        callback.onSuccess(coursesListBeanDXHttpResult.getResultBean());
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
