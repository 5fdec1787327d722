/*
 * Makes the network calls behind creating a group discussion. The text call posts the discussion
 * and reports the new record's id (pkid) back to the caller. Photo, cover photo and video calls
 * all take that pkid and send it as pk_object with an object_type, linking each upload to the
 * discussion, so the text call must succeed before them. Each method turns the RPC library's
 * callback into the contract's simpler success or failure callback. The video upload to external
 * storage instead hands the caller's listener straight to HttpFileUpload.
 */
package net.renvonia.haoyixue.ecp.android.activity.groupdiscuss.create;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.application.AppContext;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.rpc.Method;
import net.renvonia.haoyixue.ecp.android.rpc.NameValuePair;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerCallback;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerWithFileCallback;
import net.renvonia.haoyixue.ecp.android.rpc.SimpleServiceCallback;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpFileUpload;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpMultiFileUploadListener;

public class GroupDiscussCreateModel implements DiscussCreateContract.Model {

    @Override
    public void submitDiscussCreateText(Map<String, Object> param, final DiscussCreateContract.Presenter.Callback callback) {
        // onStartRequest and onFinish are left empty; loading state is handled by whoever receives
        // the contract callback.
        ServiceCaller.callCommonService("groupDiscussService", "addGroupDiscuss", param, Method.POST, new ServiceCallerCallback() {
            @Override
            public void onStartRequest() {

            }
            @Override
            public void onFailure(JSONObject rawJSON, BusiException exception) {
                // Only the exception's message reaches the caller; the raw JSON is dropped.
                callback.onFailed(exception.getMsg());
            }
            @Override
            public void onSuccess(JSONObject rawJSON) {
                // The new discussion's id is read from resultBean.data. It is a boxed Long here
                // and is unboxed to long when passed to callback.onSuccess.
                JSONObject resultBean = rawJSON.getJSONObject("resultBean");
                Long pkid = resultBean.getLong("data");
                callback.onSuccess(pkid);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void submitDiscussCreatePhoto(List<File> param, long pkid, final DiscussCreateContract.Callback callback) {
        // object_type ecp_group_discuss_att marks general attachments, as opposed to
        // ecp_group_discuss_cover used for covers.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("object_type", "ecp_group_discuss_att"));
        params.add(new NameValuePair("pk_object", pkid));
        // The whole list goes in as one "file" parameter, whereas the cover upload adds one "file"
        // pair per File.
        params.add(new NameValuePair("file", param));
        // No URL is passed here, unlike the cover upload, which names its endpoint explicitly.
        ServiceCaller.callCommonService(params, new ServiceCallerWithFileCallback() {
            @Override
            public void onSuccess(JSONObject rawJSON) {
                // super runs first so the base callback's own handling still happens before the
                // contract callback fires.
                super.onSuccess(rawJSON);
                callback.onSuccess();
            }
            @Override
            public void onFailure(JSONObject rawJSON, BusiException exception) {
                super.onFailure(rawJSON, exception);
                callback.onFailed();
            }
        });
    }

    @Override
    public void submitDiscussCreateCoverPhoto(List<File> param, long pkid, final DiscussCreateContract.Callback callback) {
        // The upload endpoint is built from the configured server URL plus a fixed path.
        String url = Utils.getServerUrl() + "/mvc/service/file/uploadfile";
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("object_type", "ecp_group_discuss_cover"));
        params.add(new NameValuePair("pk_object", pkid));

        // Each File becomes its own "file" pair, so three covers give five pairs in total. An
        // empty list sends only object_type and pk_object.
        for (File file: param) {
            params.add(new NameValuePair("file", file));
        }

        ServiceCaller.callCommonService(params, url, new ServiceCallerWithFileCallback() {
            @Override
            public void onSuccess(JSONObject rawJSON) {
                super.onSuccess(rawJSON);
                callback.onSuccess();
            }
            @Override
            public void onFailure(JSONObject rawJSON, BusiException exception) {
                super.onFailure(rawJSON, exception);
                callback.onFailed();
            }
        });
    }

    @Override
    public void submitDiscussCreateVideo(List<String> param, long pkid, final DiscussCreateContract.Callback callback) {
        Map<String, Object> params = new HashMap<>();
        // The list of video URLs is sent as a single "url" value rather than one entry per URL,
        // under the same object_type as photo attachments.
        params.put("url", StringUtil.connectStringWithComma(param));
        params.put("object_type", "ecp_group_discuss_att");
        params.put("pk_object", pkid);

        // The callback is built with the application context, so no activity is held while the
        // request runs.
        ServiceCaller.callCommonService("fileService", "addExternalFile", params, Method.POST, new SimpleServiceCallback(AppContext.getContext()){
            @Override
            public void onSuccess(JSONObject rawJSON) {
                super.onSuccess(rawJSON);
                callback.onSuccess();
            }
            @Override
            public void onFailure(JSONObject rawJSON, BusiException exception) {
                super.onFailure(rawJSON, exception);
                callback.onFailed();
            }
        });
    }

    @Override
    public void submitDiscussCreateVideoToAli(List<String> param, HttpMultiFileUploadListener listener) {
        // The listener is passed through unchanged, so progress, success and failure go directly
        // to the caller with no translation here.
        HttpFileUpload.get().upload(AppContext.getContext(), param, listener);
    }
}
