/*
 * Sends each stage of a question to the server and reports back through AskQuestionContract.View.
 * Text goes to wendaService.addWenda, photos go as a multipart call, and videos are uploaded with
 * HttpFileUpload before their URLs are registered through fileService.addExternalFile. The
 * activity decides the order of the stages, and this class only runs one request per call. Every
 * callback checks the view for null, so a detach during a request turns the result into a no-op.
 */
package net.renvonia.haoyixue.ecp.android.activity.wenda.ask;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.rpc.Method;
import net.renvonia.haoyixue.ecp.android.rpc.NameValuePair;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerWithFileCallback;
import net.renvonia.haoyixue.ecp.android.rpc.SimpleServiceCallback;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpFileUpload;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpMultiFileUploadListener;

public class AskQuestionPresenter implements AskQuestionContract.Presenter {

    private AskQuestionContract.View view;
    private Context context;

    public AskQuestionPresenter(AskQuestionContract.View view, Context context) {
        this.view = view;
        // Only the application context is stored, so the pending callbacks hold no reference to
        // the activity except the view field, which detach clears.
        this.context = context.getApplicationContext();
    }

    @Override
    public void submitAskQuestionText(Map<String, Object> param) {
        // Called without a null check, so it needs the view to still be attached when the request
        // starts.
        view.showLoading();
        ServiceCaller.callCommonService("wendaService", "addWenda", param, Method.POST,
                new SimpleServiceCallback(context) {
                    @Override
                    public void onSuccess(JSONObject rawJSON) {
                        super.onSuccess(rawJSON);
                        if (view != null) {
                            view.hideLoading();
                            // The new question id is read from resultBean.data as a long.
                            // fastjson's getLongValue gives 0 when that key is absent.
                            JSONObject resultBean = rawJSON.getJSONObject("resultBean");
                            long pkid = resultBean.getLongValue("data");
                            view.submitTextSuccess(pkid);
                        }
                    }

                    @Override
                    public void onFailure(JSONObject rawJSON, BusiException exception) {
                        if (view != null) {
                            view.hideLoading();
                            view.submitTextFailed();
                        }
                    }
                });
    }

    @Override
    public void submitAskQuestionPhoto(List<NameValuePair> param) {
        // No showLoading here: the activity shows it before compressing, and both outcomes below
        // hide it.
        ServiceCaller.callCommonService(param, new ServiceCallerWithFileCallback() {
            @Override
            public void onSuccess(JSONObject rawJSON) {
                super.onSuccess(rawJSON);
                if (view != null) {
                    view.hideLoading();
                    view.submitPhotoSuccess();
                }
            }

            @Override
            public void onFailure(JSONObject rawJSON, BusiException exception) {
                super.onFailure(rawJSON, exception);
                if (view != null) {
                    view.hideLoading();
                    view.submitPhotoFailed();
                }
            }

            @Override
            public void onProgress(int progress, long networkSpeed, boolean done) {
                super.onProgress(progress, networkSpeed, done);
                // Progress is only logged, and the view is not told about it.
                Log.d("onFailure", "onProgress: " + progress);
            }
        });
    }

    @Override
    public void submitAskQuestionVideo(List<String> url, long pkid) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>();
        // All video URLs are joined into one comma-separated "url" value. They are attached with
        // the same object_type and pk_object that the photo upload uses.
        params.put("url", StringUtil.connectStringWithComma(url));
        params.put("object_type", "ecp_wenda");
        params.put("pk_object", pkid);
        ServiceCaller.callCommonService("fileService", "addExternalFile", params, Method.POST,
                new SimpleServiceCallback(context) {
                    @Override
                    public void onSuccess(JSONObject rawJSON) {
                        super.onSuccess(rawJSON);
                        if (view != null) {
                            view.hideLoading();
                            view.submitVideoSuccess();
                        }
                    }

                    @Override
                    public void onFailure(JSONObject rawJSON, BusiException exception) {
                        super.onFailure(rawJSON, exception);
                        if (view != null) {
                            view.hideLoading();
                            view.submitVideoFailed();
                        }
                    }
                });
    }

    @Override
    public void submitAskQuestionVideoToAli(List<String> videoPath) {
        view.showLoading();
        // Uploads the local video paths. The listener receives the resulting URLs, or a flag
        // saying whether the failure came from the client side, and upload progress is ignored.
        HttpFileUpload.get().upload(context, videoPath, new HttpMultiFileUploadListener() {
            @Override
            public void onUploadSuccess(List<String> url) {
                if (view != null) {
                    view.hideLoading();
                    view.submitVideoToAliSuccess(url);
                }
            }

            @Override
            public void onUploading(long progress) {

            }

            @Override
            public void onUploadFailed(boolean isCauseByClient) {
                if (view != null) {
                    view.hideLoading();
                    view.submitVideoToAliFailed(isCauseByClient);
                }
            }

        });
    }

    /**
     * Clears only the view reference. Requests already sent still complete, but their callbacks
     * skip the view.
     */
    public void detach() {
        view = null;
    }
}
