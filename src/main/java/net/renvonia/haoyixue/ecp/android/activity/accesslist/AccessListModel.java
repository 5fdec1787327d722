/*
 * Fetches the exam list for a period and page from ApiService and hands the unwrapped result to an
 * HttpCallback. A new Retrofit service is built on each call. The request runs on the io scheduler
 * and the results are delivered on the Android main thread, so callbacks can touch views directly.
 * Errors go to onFailed, and onSubscribe and onComplete do nothing, so the Disposable is not
 * stored.
 */
package net.renvonia.haoyixue.ecp.android.activity.accesslist;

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

public class AccessListModel implements AccessListContract.Model {
    @Override
    public void getAccessList(String dataparm, String page, final HttpCallback<ExamListBean> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<ExamListBean>> accesslist = apiService.getAccesslist(dataparm, page);
        accesslist.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<ExamListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<ExamListBean> examListBeanDXHttpResult) {
                        // Passes on only getResultBean of the wrapper; the presenter checks that
                        // bean's own success flag.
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
