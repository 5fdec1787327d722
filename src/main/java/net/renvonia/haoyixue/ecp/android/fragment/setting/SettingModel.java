/*
 * Issues the settings screen's network calls. loadData and getMine each build a fresh Retrofit
 * ApiService, run the request on the IO scheduler and hand the unwrapped result bean or the error
 * to the caller's HttpCallback on the Android main thread. logout instead posts a form through
 * okhttpfinal's HttpRequest and passes the caller's callback straight to that library.
 */
package net.renvonia.haoyixue.ecp.android.fragment.setting;

import android.os.Build;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.application.AppContext;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.MineBean;
import net.renvonia.haoyixue.ecp.android.bean.SumpointBean;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.HttpCallback;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.utils.SystemTool;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

public class SettingModel implements SettingContract.Model {
    @Override
    public void loadData(final HttpCallback<SumpointBean> callback) {
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<SumpointBean>> observable = apiService.getPointInfos();
        // subscribeOn runs the request on IO threads and observeOn moves the callbacks to the main
        // thread, so the HttpCallback may touch views directly. Nothing here disposes the
        // subscription, so a reply that arrives after the screen is gone still reaches the
        // callback, and the presenter's null-view check covers that case.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<SumpointBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<SumpointBean> sumpointBeanDXHttpResult) {
                        // The DXHttpResult wrapper is dropped and only its result bean is passed
                        // on; the presenter then checks that bean's isSuccessful.
                        callback.onSuccess(sumpointBeanDXHttpResult.getResultBean());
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
    public void getMine(final HttpCallback<MineBean> callback) {
        // Uses the same pipeline as loadData, but for the profile request.
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<MineBean>> observable = apiService.getMine();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<MineBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DXHttpResult<MineBean> mineBeanDXHttpResult) {
                        callback.onSuccess(mineBeanDXHttpResult.getResultBean());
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
    public void logout(int pkid, String username, BaseHttpRequestCallback callback) {
        // The URL is rebuilt from the configured server URL on every call, so a server change
        // applies to the next logout.
        String url = Utils.getServerUrl() + "/mvc/service/sec/userchecklogout.json";
        String app_version = SystemTool.getAppVersionName(AppContext.getContext());
        String client_model = Build.MODEL;
        String client_id = SystemTool.getClient_code();
        RequestParams requestParams = new RequestParams();
        requestParams.addFormDataPart("username", username);
        // The person id is sent as text, e.g. pkid 42 becomes "42".
        requestParams.addFormDataPart("pk_person", "" + pkid);
        // client_type is always "1"; client_version carries the device model from Build.MODEL,
        // while the app's version name goes in app_version.
        requestParams.addFormDataPart("client_type", "1");
        requestParams.addFormDataPart("app_version", app_version);
        requestParams.addFormDataPart("client_version", client_model);
        requestParams.addFormDataPart("device_id", client_id);
        HttpRequest.post(url, requestParams, callback);
    }


}
