/*
 * Sends each part of an edited group discussion to the server and reports the outcome back through
 * a contract callback. Text goes to a named service method as a POST. Attachment photos and cover
 * photos go as file uploads tagged with an object type and the discussion key. Video URLs are
 * registered with a file service. Raw video files are handed to a separate HTTP upload helper.
 * Each server failure is turned into onFailed without passing the exception on, so callers only
 * learn success or failure, plus the cover URL for covers.
 */
package net.renvonia.haoyixue.ecp.android.activity.groupdiscuss.edit;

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

public class GroupDiscussEditModel implements DiscussEditContract.Model {

    @Override
    public void submitDiscussEditText(Map<String, Object> param, final DiscussEditContract.Callback callback) {
        // The caller builds the whole parameter map; this method only names the service and method
        // and maps the server result to onSuccess or onFailed.
        ServiceCaller.callCommonService("groupDiscussService", "updateGroupDiscuss", param,
                Method.POST, new ServiceCallerCallback() {
            @Override
            public void onStartRequest() {

            }

            @Override
            public void onFailure(JSONObject rawJSON, BusiException exception) {
                callback.onFailed();
            }

            @Override
            public void onSuccess(JSONObject rawJSON) {
                callback.onSuccess();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void submitDiscussEditPhoto(List<File> param, long pkid, final DiscussEditContract.Callback callback) {
        // The discussion key links the uploaded files to the attachment object type.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("object_type", "ecp_group_discuss_att"));
        params.add(new NameValuePair("pk_object", pkid));
        // The whole file list goes in as one "file" pair here, while the cover upload adds one
        // pair per file.
        params.add(new NameValuePair("file", param));

        // This overload takes no URL, so the default upload endpoint of ServiceCaller is used,
        // unlike the cover upload below.
        ServiceCaller.callCommonService(params, new ServiceCallerWithFileCallback() {
            @Override
            public void onSuccess(JSONObject rawJSON) {
                // Calling super first keeps whatever the base file callback does before the
                // presenter is notified.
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
    public void submitDiscussEditCoverPhoto(List<File> param, long pkid, final DiscussEditContract.Presenter.Callback callback) {
        // The cover upload goes to an explicit file upload path built from the configured server
        // URL.
        String url = Utils.getServerUrl() + "/mvc/service/file/uploadfile";

        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("object_type", "ecp_group_discuss_cover"));
        params.add(new NameValuePair("pk_object", pkid));
        // One "file" pair per file, so two covers give four pairs in total: the type, the key, and
        // two files.
        for (File file : param) {
            params.add(new NameValuePair("file", file));
        }

        ServiceCaller.callCommonService(params, url, new ServiceCallerWithFileCallback() {
            @Override
            public void onSuccess(JSONObject rawJSON) {
                super.onSuccess(rawJSON);
                String coverUrl = null;
                // If the response has no "resultBean" object, coverUrl stays null and the callback
                // still reports success, with null.
                JSONObject object = rawJSON.getJSONObject("resultBean");
                if (object != null){
                    coverUrl = object.getString("data");
                }
                callback.onSuccess(coverUrl);
            }

            @Override
            public void onFailure(JSONObject rawJSON, BusiException exception) {
                super.onFailure(rawJSON, exception);
                callback.onFailed();
            }
        });
    }

    @Override
    public void submitDiscussEditVideo(List<String> param, long pkid, final DiscussEditContract.Callback callback) {
        Map<String, Object> params = new HashMap<>();
        // Several video URLs are sent as a single joined string under "url", with the same
        // attachment object type as the photos.
        params.put("url", StringUtil.connectStringWithComma(param));
        params.put("object_type", "ecp_group_discuss_att");
        params.put("pk_object", pkid);

        ServiceCaller.callCommonService("fileService", "addExternalFile", params,
                Method.POST, new SimpleServiceCallback(AppContext.getContext()) {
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
    public void submitDiscussEditVideoToAli(List<String> param, HttpMultiFileUploadListener listener) {
        // The upload helper reports progress, success and failure straight to the given listener;
        // no contract callback is involved.
        HttpFileUpload.get().upload(AppContext.getContext(), param, listener);
    }
}
