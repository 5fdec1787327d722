/*
 * Fetches the attendance records for a key over Retrofit and passes the unwrapped AttendanceBean
 * to an HttpCallback. A fresh ApiService is created on every call. The request is subscribed on
 * the RxJava io scheduler and observed on the Android main thread, so the callbacks can update
 * views directly. Errors go to onFailed, and checking the success flag is left to the presenter.
 */
package net.renvonia.haoyixue.ecp.android.activity.attendance;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.AttendanceBean;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class AttendanceModel implements AtteandanceContract.Model {

    @Override
    public void getdata(int pkid, final HttpCallback<AttendanceBean> callback) {
            ApiService api = RetrofitFactory.createRetrofit().create(ApiService.class);
            // The key is sent together with the fixed string "1.50" as the second argument of
            // getSchedultList.
            Observable<DXHttpResult<AttendanceBean>> attendanceBeanDxHttpResultObservable = api.getSchedultList(pkid, "1.50");
            attendanceBeanDxHttpResultObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<DXHttpResult<AttendanceBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(DXHttpResult<AttendanceBean> attendanceBeanDXHttpResult) {
                            // Only the result bean is forwarded; the wrapper is dropped at this
                            // point.
                            AttendanceBean resultBean = attendanceBeanDXHttpResult.getResultBean();
                            callback.onSuccess(resultBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport and parsing failures are passed through to onFailed
                            // unchanged.
                            callback.onFailed(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
