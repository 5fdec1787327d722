/*
 * Makes the two server calls behind an answer through ServiceCaller and turns each reply into the
 * shared Callback. The text call invokes addPost on postService with POST and reads the new post's
 * id from resultBean.data. The photo call sends the multipart parameter list and reports success
 * without an id. The class keeps no state, so one instance serves both stages.
 */
package net.renvonia.haoyixue.ecp.android.activity.wenda.post;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.rpc.Method;
import net.renvonia.haoyixue.ecp.android.rpc.NameValuePair;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerCallback;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerWithFileCallback;

public class AnswerQuestionModel implements PostQuestionContract.Model
{
    @Override
    public void submitAskQuestionText(Map<String, Object> param,final PostQuestionContract.presenter.Callback callback) {

        // param carries pk_parent, object_type and content, as built by AnswerActivity.
        ServiceCaller.callCommonService("postService"
                , "addPost", param
                , Method.POST, new ServiceCallerCallback() {
                    @Override
                    public void onStartRequest() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(JSONObject rawJSON) {

                        // 取模型中的id
                        long pkid = rawJSON.getJSONObject("resultBean").getLongValue("data");
                        callback.onSuccess(pkid);

                    }

                    @Override
                    public void onFailure(JSONObject rawJSON, BusiException e) {

                        // The error details are dropped; the caller learns only that the text was
                        // not stored.
                        callback.onFailed();
                    }


                });

    }

    @Override
    public void submitAskQuestionPhoto(List<NameValuePair> param, final PostQuestionContract.presenter.Callback callback) {

        ServiceCaller.callCommonService(param, new ServiceCallerWithFileCallback() {


            @Override
            public void onSuccess(JSONObject rawJSON) {
                // The super calls keep the base callback's own handling before the result is
                // forwarded.
                super.onSuccess(rawJSON);

                // The photo reply has no id that the caller uses, so -1 is passed and the
                // presenter's photo success path ignores it.
                callback.onSuccess(-1);
            }

            @Override
            public void onFailure(JSONObject rawJSON, BusiException e) {
                super.onFailure(rawJSON, e);

                callback.onFailed();
            }
        });

    }
}
