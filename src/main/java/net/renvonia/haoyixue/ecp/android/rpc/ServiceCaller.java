/*
 * Builds HTTP requests to the app's server, sends them through okhttpfinal's HttpRequest, and
 * turns each reply into ServiceCallerCallback events. Each public method picks a URL under
 * Utils.getServerUrl(), or Utils.getBaseServerUrl() for the deprecated generic call. It fills form
 * fields, sometimes adds the ck and domainid headers, and wraps the caller's callback with
 * getBaseHttpRequestCallback. That adapter does all response checking: a null response, a non-2xx
 * status, unparsable JSON, a missing resultBean and a non-OK status each become onFailure with
 * their own BusiException code. Only a reply whose resultBean status equals CommonConsts.STATUS_OK
 * reaches onSuccess. The class holds no state, and every call reads current values from Utils and
 * SystemTool.
 */
package net.renvonia.haoyixue.ecp.android.rpc;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.application.AppContext;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.utils.CommonConsts;
import net.renvonia.haoyixue.ecp.android.utils.SystemTool;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

import okhttp3.Headers;
import okhttp3.Response;

public class ServiceCaller {

    /**
     * Timeout handed to HttpRequest by the deprecated generic call and the upload call; the named
     * endpoint methods use the library's overload without one.
     */
    private static final int DEFAULT_TIME_OUT = 10000;

    @Deprecated
    public static void callCommonService(@NonNull String serviceName, @NonNull String functionName, @Nullable Map<String, Object> params, @NonNull Method method, @Nullable ServiceCallerCallback callback) {

        // A null callback is tolerated: the request still goes out and every event is dropped by
        // the wrapper.
        BaseHttpRequestCallback baseCallback = getBaseHttpRequestCallback(callback);

        String url = Utils.getBaseServerUrl();
        // The base URL is followed directly by serviceName, a slash, functionName and .json, with
        // no slash added after the base. serviceName "user" and functionName "list" give base +
        // "user/list.json".
        url += serviceName + "/" + functionName + ".json";

        RequestParams requestParam = new RequestParams();

        // The ck and domainid headers are read from Utils at call time, so a change there takes
        // effect on the next request.
        String ck = Utils.getCK();
        requestParam.addHeader("ck", ck);
        String pkDomain = Utils.getPkDomain();
        requestParam.addHeader("domainid", pkDomain);

        if (params != null) {
            Set<Map.Entry<String, Object>> entrySet = params.entrySet();
            for (Map.Entry<String, Object> entry : entrySet) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // Entries with an empty or null key or a null value are skipped. The rest are sent
                // as text via toString(), so an Integer 5 becomes "5".
                if (!TextUtils.isEmpty(key) && value != null) {
                    requestParam.addFormDataPart(key, value.toString());
                }
            }
        }

        switch (method) {
            case GET:
                HttpRequest.get(url, requestParam, DEFAULT_TIME_OUT, baseCallback);
                break;
            case POST:
                HttpRequest.post(url, requestParam, DEFAULT_TIME_OUT, baseCallback);
                break;
            case PUT:
                break;
            case DELETE:
                break;
            case HEAD:
                break;
            case PATCH:
                break;
            default:

                break;
        }
    }

    //登录接口
    public static void login(String psnname, String pasword, ServiceCallerCallback callback) {

        // Sends only username and password as form fields, with no ck or domainid header and the
        // library's default timeout. The reply still goes through the same resultBean checks as
        // every other call.
        BaseHttpRequestCallback baseCallback = getBaseHttpRequestCallback(callback);
        RequestParams params = new RequestParams();
        String url = Utils.getServerUrl() + "/mvc/service/sec/validateusername.json";
        params.addFormDataPart("username", psnname);
        params.addFormDataPart("password", pasword);
        HttpRequest.post(url, params, baseCallback);
    }

    //登录接口
    public static void logins(String psnname, String pasword, ServiceCallerCallback callback) {

        BaseHttpRequestCallback baseCallback = getBaseHttpRequestCallback(callback);
        RequestParams params = new RequestParams();
        // Unlike login, validatelog.json also gets client details: client_type fixed at "1", the
        // app version name, the device model from Build.MODEL under the key client_version, and
        // the client code from SystemTool as device_id.
        String url = Utils.getServerUrl() + "/mvc/service/sec/validatelog.json";
        String app_version = SystemTool.getAppVersionName(AppContext.getContext());
        String client_model = Build.MODEL;
        String client_id = SystemTool.getClient_code();
        params.addFormDataPart("username", psnname);
        params.addFormDataPart("password", pasword);
        params.addFormDataPart("client_type", "1");
        params.addFormDataPart("app_version", app_version);
        params.addFormDataPart("client_version", client_model);
        params.addFormDataPart("device_id", client_id);
        HttpRequest.post(url, params, baseCallback);
    }

    //获取验证码
    public static void getMessage(String ueserphone, String code, ServiceCallerCallback callback) {

        BaseHttpRequestCallback baseCallback = getBaseHttpRequestCallback(callback);
        RequestParams params = new RequestParams();
        // templateCode is passed through unchanged, together with the phone number and the same
        // four client fields that logins sends.
        String url = Utils.getServerUrl() + "/mvc/service/sec/sendMessage.json";
        String app_version = SystemTool.getAppVersionName(AppContext.getContext());
        String client_model = Build.MODEL;
        String client_id = SystemTool.getClient_code();
        params.addFormDataPart("phoneNumber", ueserphone);
        params.addFormDataPart("templateCode", code);
        params.addFormDataPart("client_type", "1");
        params.addFormDataPart("app_version", app_version);
        params.addFormDataPart("client_version", client_model);
        params.addFormDataPart("device_id", client_id);
        HttpRequest.post(url, params, baseCallback);
    }

    public static void getDominGrading(ServiceCallerCallback callback) {

        // Sent as a GET with an empty parameter set and no headers.
        BaseHttpRequestCallback baseCallback = getBaseHttpRequestCallback(callback);
        RequestParams params = new RequestParams();
        String url = Utils.getServerUrl() + "/mvc/service/register/getDomainsGrading.json";
        String app_version = SystemTool.getAppVersionName(AppContext.getContext());
        String client_model = Build.MODEL;
        String client_id = SystemTool.getClient_code();
        HttpRequest.get(url, params, baseCallback);
    }

    //注册
    public static void register(String username, String name, String password, String classcode, String phone, ServiceCallerCallback callback) {

        BaseHttpRequestCallback baseCallback = getBaseHttpRequestCallback(callback);
        RequestParams params = new RequestParams();
        // The classcode argument is sent under the form key domainid, name under psnname and phone
        // under mobile. No client fields or headers are added.
        String url = Utils.getServerUrl() + "/mvc/service/register/insertPersonRegister.json";
        String app_version = SystemTool.getAppVersionName(AppContext.getContext());
        String client_model = Build.MODEL;
        String client_id = SystemTool.getClient_code();
        params.addFormDataPart("username", username);
        params.addFormDataPart("psnname", name);
        params.addFormDataPart("password", password);
        params.addFormDataPart("mobile", phone);
        params.addFormDataPart("domainid", classcode);
        HttpRequest.post(url, params, baseCallback);
    }

    //验证用户名
    public static void checkUsername(String username, ServiceCallerCallback callback) {

        BaseHttpRequestCallback baseCallback = getBaseHttpRequestCallback(callback);
        RequestParams params = new RequestParams();
        // Posts the username alone; the outcome reaches the caller only through the callback.
        String url = Utils.getServerUrl() + "/mvc/service/register/getPersonByUsername.json";
        params.addFormDataPart("username", username);
        HttpRequest.post(url, params, baseCallback);
    }

    //更改密码
    public static void forgetPassword(String username, String phone, String password, ServiceCallerCallback callback) {

        BaseHttpRequestCallback baseCallback = getBaseHttpRequestCallback(callback);
        RequestParams params = new RequestParams();
        // Only username, the new password and phoneNumber are posted, without headers or client
        // fields.
        String url = Utils.getServerUrl() + "/mvc/service/sec/updatePasswordBysms.json";
        String app_version = SystemTool.getAppVersionName(AppContext.getContext());
        String client_model = Build.MODEL;
        String client_id = SystemTool.getClient_code();
        params.addFormDataPart("username", username);
        params.addFormDataPart("password", password);
        params.addFormDataPart("phoneNumber", phone);
        HttpRequest.post(url, params, baseCallback);
    }

    public static void callCommonService(List<NameValuePair> nameValuePairs, ServiceCallerWithFileCallback callback) {

        // Uploads go to the fixed uploadfiles endpoint; the overload below accepts any URL.
        String url = Utils.getServerUrl() + "/mvc/service/file/uploadfiles";

        callCommonService(nameValuePairs, url, callback);
    }

    public static void callCommonService(List<NameValuePair> nameValuePairs, String url, ServiceCallerWithFileCallback callback) {

        BaseHttpRequestCallback baseCallback = getBaseHttpRequestCallback(callback);

        RequestParams requestParam = new RequestParams();

        // Only the ck header is set here, not domainid.
        String ck = Utils.getCK();

        requestParam.addHeader("ck", ck);

        if (nameValuePairs != null) {
            // Each pair is tested for all four kinds separately, so a pair reporting more than one
            // kind adds a part for each. A pair reporting none adds nothing, and a null list sends
            // no form parts.
            for (NameValuePair nameValuePair : nameValuePairs) {
                if (nameValuePair.isStringValue()) {
                    String stringValue = nameValuePair.getStringValue();
                    requestParam.addFormDataPart(nameValuePair.getName(), stringValue);
                }

                if (nameValuePair.isFileValue()) {
                    requestParam.addFormDataPart(nameValuePair.getName(), nameValuePair.getFileValue());
                }

                if (nameValuePair.isFileList()) {
                    // A whole file list is added under one form name through addFormDataPartFiles.
                    requestParam.addFormDataPartFiles(nameValuePair.getName(), nameValuePair.getFileList());
                }

                if (nameValuePair.isLongValue()) {
                    requestParam.addFormDataPart(nameValuePair.getName(), nameValuePair.getLongValue());
                }

            }
        }

        // Always sent as a POST with the fixed timeout, whatever the pairs contain.
        HttpRequest.post(url, requestParam, DEFAULT_TIME_OUT, baseCallback);
    }

    /**
     * Adapts a ServiceCallerCallback to okhttpfinal. Start and finish are forwarded, and each
     * response is checked in order and ends in exactly one onSuccess or onFailure. Every hook is
     * skipped when callback is null.
     */
    @NonNull
    private static BaseHttpRequestCallback getBaseHttpRequestCallback(final ServiceCallerCallback callback) {
        return new BaseHttpRequestCallback() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStartRequest();
                }
            }

            @Override
            public void onResponse(Response response, String strResult, Headers headers) {
                if (callback != null) {

                    // A null Response is reported with code 1001_0000 and the net_connect_error
                    // string.
                    if (response == null) {
                        callback.onFailure(null, new BusiException("1001_0000", Utils.getResources().getString(R.string.net_connect_error)));
                    } else {
                        // A status outside 200-299 fails with 1001_9999 before the body is read.
                        if (!response.isSuccessful()) {
                            callback.onFailure(null, new BusiException("1001_9999", Utils.getResources().getString(R.string.failed_response)));
                        } else {
                            JSONObject rawJSON;
                            try {
                                // A parse exception fails with 1001_0001 and returns before any
                                // resultBean check.
                                rawJSON = JSONObject.parseObject(strResult);
                            } catch (Exception e) {
                                callback.onFailure(null, new BusiException("1001_0001", Utils.getResources().getString(R.string.error_data)));
                                return;
                            }

                            try {
                                // Every BusiException from here on is thrown inside the try, so
                                // the catch below can deliver it together with the parsed rawJSON.
                                // A reply with no resultBean fails with 1001_0002.
                                if (rawJSON.containsKey("resultBean")) {

                                    JSONObject resultBean = rawJSON.getJSONObject("resultBean");
                                    // status is unboxed into an int, so a resultBean with no
                                    // status throws NullPointerException. The catch reports that
                                    // as 1001_0003 with rawJSON withheld.
                                    int status = resultBean.getInteger("status");

                                    if (status != CommonConsts.STATUS_OK) {

                                        // A non-OK reply that also carries userLog always uses
                                        // code 1001_0004. It takes the server message when that is
                                        // non-null and non-empty, otherwise a fixed built-in
                                        // message.
                                        if (rawJSON.containsKey("userLog")) {
                                            if (resultBean.getString("message") != null && !resultBean.getString("message").equals("")) {
                                                throw new BusiException("1001_0004", resultBean.getString("message"));
                                            }
                                            throw new BusiException("1001_0004", "用户账号密码错误");
                                        }
                                        // Other non-OK replies pass the server's errorCode and
                                        // message straight into the exception, so either may be
                                        // null.
                                        throw new BusiException(resultBean.getString("errorCode"), resultBean.getString("message"));
                                    }
                                } else {
                                    throw new BusiException("1001_0002", Utils.getResources().getString(R.string.error_data));
                                }
                            } catch (Exception be) {
                                // Business exceptions reach the caller with the parsed reply, so
                                // it can read extra fields. Any other exception becomes 1001_0003
                                // with no JSON.
                                if (be instanceof BusiException) {
                                    callback.onFailure(rawJSON, (BusiException) be);
                                } else {
                                    callback.onFailure(null, new BusiException("1001_0003", Utils.getResources().getString(R.string.error_data)));
                                }
                                return;
                            }
                            // Reached only when resultBean exists and its status equals
                            // CommonConsts.STATUS_OK. The whole top-level object is passed, not
                            // just resultBean.
                            callback.onSuccess(rawJSON);
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };
    }

}
