/*
 * Records an operation log on the server in two steps. requestMemoryToServer builds a parameter
 * map from the page details plus the device model, OS release and app version. It posts the map as
 * addOperatingLogInfo and stores the returned data as sessionid. activityExitMemoryToServer later
 * sends that sessionid with updateOperatingLogInfo, so it must run after the first response has
 * arrived; until then it does nothing. Both requests run on an IO thread, results are delivered on
 * the main thread, and errors are ignored.
 */
package net.renvonia.haoyixue.ecp.android.activity.base;

import android.os.Build;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.application.AppContext;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.OperatingLog;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.utils.SystemTool;

public class MemoryToServerPresenter implements MemoryToServerContract {
    /**
     * Set only from server responses. Null or empty means no open log entry, which makes the exit
     * call do nothing.
     */
    private String sessionid;

    @Override
    public void requestMemoryToServer(long pkid, String url, String title, String codeId) {
        Map<String,String> param = new HashMap<>();
        // A pkid of zero is treated as absent and is not sent.
        if (pkid != 0) {
            param.put("pkid", String.valueOf(pkid));
        }
        // Example: a device with model "M1" running release "9" sends clientversion "M1:9".
        param.put("clientversion",Build.MODEL + ":" + Build.VERSION.RELEASE);
        param.put("appversion", SystemTool.getAppVersionName(AppContext.getContext()));
        if (url != null && !url.isEmpty()) {
            param.put("url", url);
        }

        if (title != null && !title.isEmpty()) {
            param.put("title", title);
        }
        // codeid and clienttype are always put, unlike the optional keys above, so codeId is sent
        // exactly as given.
        param.put("codeid", codeId);
        param.put("clienttype", "1");

        Observable<DXHttpResult<OperatingLog>> observable = RetrofitFactory.createRetrofit().create(ApiService.class).operatingToServer("addOperatingLogInfo",param);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DXHttpResult<OperatingLog>>() {
                    @Override
                    public void accept(DXHttpResult<OperatingLog> operatingLogDXHttpResult) throws Exception {
                        sessionid = operatingLogDXHttpResult.getResultBean().getData();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void activityExitMemoryToServer() {
        if (!TextUtils.isEmpty(sessionid)) {
            Map<String,String> param = new HashMap<>();
            param.put("sessionid",sessionid);

            Observable<DXHttpResult<OperatingLog>> observable = RetrofitFactory.createRetrofit().create(ApiService.class).operatingToServer("updateOperatingLogInfo",param);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<DXHttpResult<OperatingLog>>() {
                        @Override
                        public void accept(DXHttpResult<OperatingLog> operatingLogDXHttpResult) throws Exception {
                            // The update response overwrites sessionid as well, so a later exit
                            // call sends whatever id the server returned this time.
                            sessionid = operatingLogDXHttpResult.getResultBean().getData();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        }


    }
}
