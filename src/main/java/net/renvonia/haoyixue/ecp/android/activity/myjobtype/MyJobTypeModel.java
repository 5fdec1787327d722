/*
 * Performs the two network calls of the job position picker through the app's Retrofit
 * `ApiService`. Each call runs on the RxJava IO scheduler and reports on the Android main thread,
 * so the presenter's callback may touch views directly. Every response envelope is unwrapped with
 * `getResultBean` before it is passed on, and stream errors go to `onFailed`. No state is kept
 * between calls.
 */
package net.renvonia.haoyixue.ecp.android.activity.myjobtype;

import android.support.v4.util.ArrayMap;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.JobTypeBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class MyJobTypeModel implements MyJobTypeContract.Model {

    @Override
    public void getData(String parentcode,final HttpCallback<JobTypeBean> callback) {
        // A fresh Retrofit instance and service are created on every call.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // `parentcode` selects which level of the tree to list; the activity passes null for the
        // top level.
        Observable<DXHttpResult<JobTypeBean>> jobTypeList = apiService.getJobTypeList(parentcode);
        // Network work runs on the IO scheduler and delivery happens on the main thread, which the
        // view callbacks downstream rely on.
        jobTypeList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<JobTypeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<JobTypeBean> jobTypeBeanDXHttpResult) {
                        // Only the inner bean is forwarded, so the presenter judges success from
                        // its `isSuccessful` flag, not from the envelope.
                        callback.onSuccess(jobTypeBeanDXHttpResult.getResultBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures arrive here instead of in `onNext`.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updatejobtype(int code_id,long pkid,final HttpCallback<HttpResult> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // The request body maps the server field names to values: `pkPositionType` takes the
        // chosen item's pkid and `pkid` takes the person's.
        Map<String, Object> map = new ArrayMap<>();
        map.put("pkPositionType", code_id);
        map.put("pkid", pkid);
        Observable<DXHttpResult<HttpResult>> updatejobtype = apiService.updatejobtype(map);
        updatejobtype.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        // The update result is passed on unwrapped, as in `getData`.
                        callback.onSuccess(httpResultDXHttpResult.getResultBean());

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
