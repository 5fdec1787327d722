/*
 * Loads one course's details by pkid through the common service caller and converts the response
 * JSON into a CompulsoryCourse for the callback.
 */
package net.renvonia.haoyixue.ecp.android.activity.requiredcourse.detail;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.bean.CompulsoryCourse;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.rpc.Method;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerCallback;

public class RequireCourseModel implements RequireCourseContract.Model {
    @Override
    public void loadData(long pkid, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        // The id is the only request parameter.
        params.put("pkid", pkid);
        ServiceCaller.callCommonService("coursePortalService", "getCourseDetail", params, Method.GET, new ServiceCallerCallback() {
            @Override
            public void onStartRequest() {

            }

            @Override
            public void onFailure(JSONObject rawJSON, BusiException e) {
                // The service caller's BusiException is passed through unchanged.
                callback.onFailed(e);
            }

            @Override
            public void onSuccess(JSONObject rawJSON) {
                // Requires both levels, resultBean and then data, to be present in the response.
                JSONObject jsonObject = rawJSON.getJSONObject("resultBean").getJSONObject("data");
                // Fastjson fills CompulsoryCourse by matching the field names inside data.
                CompulsoryCourse compulsoryCourse = JSONObject.toJavaObject(jsonObject, CompulsoryCourse.class);

                callback.onSuccess(compulsoryCourse);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
