/*
 * Sends the update and delete requests for one point record to the server through ApiService and
 * reports each outcome to the caller's HttpCallback. Both methods follow the same path: build the
 * service, run the request on the IO scheduler, receive the result on the Android main thread, and
 * unwrap the HttpResult bean. A successful bean goes to onSuccess. A failed bean is turned into a
 * Throwable and sent through the observer's own onError, so server rejections and transport errors
 * both reach onFailed. No state is shared between calls.
 */
package net.renvonia.haoyixue.ecp.android.activity.InserUserPoint;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

/**
 * 单个
 */
public class InsertModel implements InsertsContract.Model {
    @Override
    public void update(String  pointBean, final HttpCallback<HttpResult> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<HttpResult>> updatePoint = apiService.updatePoint(pointBean);
        // subscribeOn moves the request off the calling thread. observeOn makes onNext and
        // onError, and so the callback, run on the main thread, where the presenter updates views.
        updatePoint.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> result) {
                        HttpResult resultBean = result.getResultBean();
                        if (resultBean.isSuccessful()) {
                            callback.onSuccess(resultBean);
                        } else {
                            // A non-empty server message becomes the error text. A null or empty
                            // message falls back to the fixed text, so a rejected request always
                            // reaches onFailed with a non-empty message.
                            if (resultBean.getMessage() != null && !resultBean.getMessage().equals("")) {
                                // Calling this.onError routes the rejection through the same path
                                // as a network failure, so the callback needs only one failure
                                // handler.
                                this.onError(new Throwable(resultBean.getMessage()));
                            } else {
                                this.onError(new Throwable("服务出现点小状况"));
                            }
                        }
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

    @Override
    public void delete(int pkid, final HttpCallback<HttpResult> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // Same flow as update, but the server gets only the record's pkid and no JSON body.
        Observable<DXHttpResult<HttpResult>> deletePoint = apiService.deletePoint( pkid);
        deletePoint.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> result) {
                        HttpResult resultBean = result.getResultBean();
                        if (resultBean.isSuccessful()) {
                            callback.onSuccess(resultBean);
                        } else {
                            if (resultBean.getMessage() != null && !resultBean.getMessage().equals("")) {
                                this.onError(new Throwable(resultBean.getMessage()));
                            } else {
                                this.onError(new Throwable("服务出现点小状况"));
                            }
                        }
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
