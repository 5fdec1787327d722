/*
 * Fetches one page of the report list through Retrofit and RxJava and hands the unwrapped result
 * to an HttpCallback.
 */
package net.renvonia.haoyixue.ecp.android.activity.reportlist;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.ReportlistBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class ReportListModel implements ReportListContract.Model {
    @Override
    public void getReportlist(int pageIndex, HttpCallback<ReportlistBean> callback) {
        // A new Retrofit instance and ApiService are built on every call.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<ReportlistBean>> reportlist = apiService.getReportlist(pageIndex);
        // The request runs on the IO scheduler, while onNext and onError run on the Android main
        // thread, so the callback may update views directly.
        reportlist.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<ReportlistBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<ReportlistBean> reportlistBeanDXHttpResult) {
                        // Only the resultBean inside the DXHttpResult wrapper is passed on, and
                        // the presenter decides whether it counts as business success.
                        callback.onSuccess(reportlistBeanDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error in the stream arrives here instead of onNext, and the callback
                        // gets the Throwable unchanged.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
