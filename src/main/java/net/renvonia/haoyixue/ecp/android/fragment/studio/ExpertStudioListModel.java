/*
 * Turns a list request into parameters and posts them to the listStudio operation of studioService
 * through ServiceCaller. It relays the call's start, failure and success to the presenter's
 * Callback. The three load types send the same request, and the refresh path also logs the raw
 * response. onFinish is ignored, and a failure passes on neither the raw JSON nor the exception,
 * so the caller only learns that an error happened.
 */
package net.renvonia.haoyixue.ecp.android.fragment.studio;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.rpc.Method;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerCallback;

public class ExpertStudioListModel implements ExpertStudioListContract.Model {
    @Override
    public void loadData(int type, String searchName, String pkCatalog, String pageInfo, final Callback callback) {
        Map<String, Object> params = new HashMap<>();
        // "0" stands for no catalog, so the pk_catalog key is left out of the request; pkCatalog
        // must be non-null because equals is called on it.
        if (!pkCatalog.equals("0")) {
            params.put("pk_catalog", pkCatalog);
        }
        // _p carries the page string such as "2.20", and pname carries the search text as given.
        params.put("_p", pageInfo);
        params.put("pname", searchName);
        // A type other than the three constants sends no request and never calls back, so the view
        // stays in its current state.
        switch (type) {
            case ExpertStudioListPresenter.LOAD_NORMAL:
                ServiceCaller.callCommonService("studioService", "listStudio", params,
                        Method.POST, new ServiceCallerCallback() {
                            @Override
                            public void onStartRequest() {
                                callback.onStart();
                            }

                            @Override
                            public void onFailure(JSONObject rawJSON, BusiException exception) {
                                // Only the fact of failure reaches the presenter, which picks the
                                // error display from the load type.
                                callback.onError();
                            }

                            @Override
                            public void onSuccess(JSONObject rawJSON) {
                                callback.onSuccess(rawJSON);
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                break;
            // Load-more differs from a normal load only in the page string the presenter passes
            // in.
            case ExpertStudioListPresenter.LOAD_MORE://loadMore
                ServiceCaller.callCommonService("studioService", "listStudio", params,
                        Method.POST, new ServiceCallerCallback() {
                            @Override
                            public void onStartRequest() {
                                callback.onStart();
                            }

                            @Override
                            public void onFailure(JSONObject rawJSON, BusiException exception) {
                                callback.onError();
                            }

                            @Override
                            public void onSuccess(JSONObject rawJSON) {
                                callback.onSuccess(rawJSON);
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                break;
            case ExpertStudioListPresenter.LOAD_REFRESH://下拉刷新
                params.toString();
                ServiceCaller.callCommonService("studioService", "listStudio", params,
                        Method.POST, new ServiceCallerCallback() {
                            @Override
                            public void onStartRequest() {
                                callback.onStart();
                            }

                            @Override
                            public void onFailure(JSONObject rawJSON, BusiException exception) {
                                callback.onError();
                            }

                            @Override
                            public void onSuccess(JSONObject rawJSON) {
                                // The full response is written to the debug log before it is
                                // handed on.
                                Log.d("onSuccess", "onSuccess: " + rawJSON.toJSONString());
                                callback.onSuccess(rawJSON);
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                break;
        }
    }
}
