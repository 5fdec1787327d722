/*
 * Turns the edit screen's save steps into service calls and reports each outcome back through
 * AskQuestionContract.View callbacks. Text goes to wendaService.updateWenda, and photos go as one
 * multipart file call. Videos are first uploaded by HttpFileUpload, and the URLs it returns are
 * then registered with fileService.addExternalFile. The view reference is the only state. detach()
 * nulls it, and every callback checks for null, so results that arrive after the screen is gone
 * are dropped.
 */
package net.renvonia.haoyixue.ecp.android.activity.wenda.edit;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.activity.wenda.ask.AskQuestionContract;
import net.renvonia.haoyixue.ecp.android.application.AppContext;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.rpc.Method;
import net.renvonia.haoyixue.ecp.android.rpc.NameValuePair;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerWithFileCallback;
import net.renvonia.haoyixue.ecp.android.rpc.SimpleServiceCallback;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpFileUpload;
import net.renvonia.haoyixue.ecp.android.utils.httpfile.HttpMultiFileUploadListener;

public class EditQuestionPresenter {
    /**
     * Null after detach(). The asynchronous callbacks read it, while the calls that start a
     * request assume it is still set.
     */
    private AskQuestionContract.View view;

    public EditQuestionPresenter(AskQuestionContract.View view) {
        this.view = view;
    }

    /**
     * 请求网络修改问答。
     */
    public void submitEditQuestionText(Map<String, Object> param) {
        view.showLoading();
        ServiceCaller.callCommonService("wendaService", "updateWenda", param, Method.POST, new SimpleServiceCallback(null) {
            @Override
            public void onSuccess(JSONObject rawJSON) {
                super.onSuccess(rawJSON);
                if (view != null) {
                    view.hideLoading();
                    // The view is hidden before the success step, so the next upload step shows
                    // its own loading state.
                    view.submitTextSuccess(-1);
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

    /**
     * 提交图片附件。
     */
    public void submitEditQuestionPhoto(List<NameValuePair> param) {
        // Unlike the other calls, this one does not show loading itself; the activity does that
        // before compressing. Upload progress is passed to the superclass and not shown.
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
            }
        });
    }

    /**
     * 所上传视频阿里云成功，提交给服务器存储。
     */
    public void submitEditQuestionVideo(List<String> param,long pkid) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>();
        // The URL list is joined into a single value by StringUtil.connectStringWithComma, then
        // linked to the question through object_type and pk_object.
        params.put("url", StringUtil.connectStringWithComma(param));
        params.put("object_type","ecp_wenda");
        params.put("pk_object",pkid);
        ServiceCaller.callCommonService("fileService", "addExternalFile", params, Method.POST, new SimpleServiceCallback(null) {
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

    /**
     * 提交视频到阿里云。
     */
    public void submitEditQuestionVideoToAli(List<String> param) {
        view.showLoading();
        Context context = AppContext.getContext();
        // The uploader is given the application context rather than the activity. Progress updates
        // are ignored; only the final success or failure reaches the view.
        HttpFileUpload.get().upload(context, param, new HttpMultiFileUploadListener() {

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
                    // isCauseByClient is passed on unchanged. The activity currently treats both
                    // causes the same way.
                    view.submitVideoToAliFailed(isCauseByClient);
                }
            }
        });
    }

    public void detach() {
        view = null;
    }
}
