/*
 * Performs the two network calls behind class renaming: loading a page of class names and renaming
 * one class. Both build a fresh ApiService from RetrofitFactory, run the request on the io
 * scheduler, deliver on the main thread and unwrap the DXHttpResult. Each method checks
 * isSuccessful() itself and calls onSuccess only when it is true. A response that reports failure
 * reaches onFailed, so the caller gets a callback for it.
 */
package net.renvonia.haoyixue.ecp.android.activity.updateclassname;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.bean.ClassListName;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;

public class UpdateModel implements UpdateContract.Model {
    @Override
    public void loadData(String page, final HttpCallback<ClassListName> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // The Observable is cold, so the request goes out at subscribe.
        Observable<DXHttpResult<ClassListName>> classList = apiService.getClassList(page);
        classList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<ClassListName>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<ClassListName> classListNameDXHttpResult) {
                        // Unwraps the inner bean; its own success flag decides which
                        // callback fires.
                        ClassListName resultBean = classListNameDXHttpResult.getResultBean();
                        if (resultBean.isSuccessful()) {
                            callback.onSuccess(resultBean);
                        } else {
                            callback.onFailed(new Throwable());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing failures go to onFailed, and the presenter shows
                        // their message.
                        callback.onFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updatename(int pkid, String trim, final HttpCallback<HttpResult> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        // The new title is sent exactly as passed; nothing here trims it, despite the parameter
        // name.
        Observable<DXHttpResult<HttpResult>> dxHttpResultObservable = apiService.updateclassTitle(pkid, trim);
        dxHttpResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        HttpResult resultBean = httpResultDXHttpResult.getResultBean();
                        // A reply whose bean reports failure hands its message on, and the title
                        // screen stays open.
                        if (resultBean.isSuccessful()) {
                            callback.onSuccess(resultBean);
                        } else {
                            callback.onFailed(new Throwable(resultBean.getMessage()));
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
