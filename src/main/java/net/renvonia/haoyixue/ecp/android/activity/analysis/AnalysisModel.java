/*
 * Fetches the analysis payload over Retrofit and hands it to an HttpCallback. A new ApiService is
 * built on every call. The request is subscribed on the RxJava io scheduler and observed on the
 * Android main thread, so the callback can update views directly.
 */
package net.renvonia.haoyixue.ecp.android.activity.analysis;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.AnalysisBean;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class AnalysisModel implements AnalysisContract.Model {
    @Override
    public void getdata(int pkid, final HttpCallback<AnalysisBean> callback) {
        ApiService api = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<AnalysisBean>> data = api.getSchedultData(pkid);
        data.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<AnalysisBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<AnalysisBean> analysisBeanDXHttpResult) {
                        // Only the unwrapped result bean is passed on. Its own success flag is
                        // judged by the presenter, not here.
                        AnalysisBean resultBean = analysisBeanDXHttpResult.getResultBean();
                        callback.onSuccess(resultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors arrive here and are forwarded unchanged to
                        // onFailed.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
