/*
 * Loads class-management data for the rank screen. It builds an `ApiService` from
 * `RetrofitFactory`, runs the request on the IO scheduler and delivers results on the Android main
 * thread. Results reach the caller only through the given `HttpCallback`: `onSuccess` with the
 * bean when it reports success, otherwise `onFailed`.
 */
package net.renvonia.haoyixue.ecp.android.activity.RankManage;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.ClassManagent;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class RankModel implements RankContract.Model {
    @Override
    public void loadData(int pkid, final HttpCallback<ClassManagent> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<ClassManagent>> classObservable ;
        // A `pkid` of 0 selects the overload without an id. Any other value, including a negative
        // one, is passed to the id overload unchanged.
        if (pkid==0){
            classObservable = apiService.getClassManagent();
        }else {
            classObservable = apiService.getClassManagent(pkid);
        }
        classObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DXHttpResult<ClassManagent>>() {
            // The `Disposable` is not kept, so the caller cannot cancel the request.
            @Override public void onSubscribe(Disposable d) {
            }

            @Override public void onNext(DXHttpResult<ClassManagent> classDXHttpResult) {
                ClassManagent classManagent = classDXHttpResult.getResultBean();
                // A bean that reports failure is turned into an error with a fixed message. That
                // way the caller sees it through `onFailed`, the same as a network error.
                if (classManagent.isSuccessful()) {
                    callback.onSuccess(classManagent);
                } else {
                    onError(new Throwable("无数据"));
                }
            }

            @Override public void onError(Throwable e) {
                callback.onFailed(e);
            }

            @Override public void onComplete() {
            }
        });
    }
}
