/*
 * Fetches the assessment list over HTTP and hands the unwrapped result to a callback. Each call
 * builds an ApiService through RetrofitFactory and runs the request on RxJava's io scheduler.
 * Results are delivered on the Android main thread, so the callback may update views. Errors are
 * passed through to onFailed as the raw Throwable.
 */
package net.renvonia.haoyixue.ecp.android.activity.accesspersonal;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.ExamListBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class AccessPersonModel implements AccessPersonContract.Model {
    @Override
    public void getAccessList(String dataparm,String page, final HttpCallback<ExamListBean> callback) {
        // A new service instance is created on every call; nothing is cached between requests.
        ApiService apiService= RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<ExamListBean>> accesslist = apiService.getRCPJlist(dataparm, page);
        accesslist
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<ExamListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<ExamListBean> examListBeanDXHttpResult) {
                        // Only the inner result bean is forwarded; the DXHttpResult wrapper itself
                        // does not reach the presenter.
                        callback.onSuccess(examListBeanDXHttpResult.getResultBean());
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
