/*
 * Fetches the report list from ApiService.getStuData with the caller's query map and hands the
 * unwrapped StuReport to an HttpCallback. The request is subscribed on the RxJava io scheduler and
 * observed on the Android main thread, so the callback may update views directly.
 */
package net.renvonia.haoyixue.ecp.android.activity.stureporelist;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.StuReport;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class StuReportListModel implements StuReportListContract.Model {
    @Override
    public void getData(Map<String, String> parm, final HttpCallback<StuReport> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<StuReport>> studata = apiService.getStuData(parm);

        studata.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<StuReport>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<StuReport> stuReportDXHttpResult) {
                        // Only the result bean inside DXHttpResult is passed on. Whether the
                        // report itself counts as successful is decided later by the presenter.
                        callback.onSuccess(stuReportDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors arrive here instead of onNext, and the stream
                        // does not emit after an error, so each request ends in exactly one of the
                        // two callbacks.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
