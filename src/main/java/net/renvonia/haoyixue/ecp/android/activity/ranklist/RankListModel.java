/*
 * Fetches one page of the rank list. An ApiService is created from RetrofitFactory, the request
 * runs on RxJava's io scheduler, and the reply is handed to the HttpCallback on the Android main
 * thread.
 */
package net.renvonia.haoyixue.ecp.android.activity.ranklist;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.RankListBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class RankListModel implements RankListContract.Model {
    @Override
    public void getRanklist(String page, final HttpCallback<RankListBean> callback) {
        ApiService api = RetrofitFactory.createRetrofit().create(ApiService.class);
        // The page string is passed unchanged, e.g. "2.50" from the Activity.
        Observable<DXHttpResult<RankListBean>> value = api.getRanklist(page);
        value.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DXHttpResult<RankListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DXHttpResult<RankListBean> rankListBeanDXHttpResult) {
                // Only the unwrapped result bean reaches the callback, and the presenter checks
                // its isSuccessful flag.
                callback.onSuccess(rankListBeanDXHttpResult.getResultBean());
            }

            @Override
            public void onError(Throwable e) {
                // Network and parsing failures go to onFailed with the throwable.
                callback.onFailed(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
