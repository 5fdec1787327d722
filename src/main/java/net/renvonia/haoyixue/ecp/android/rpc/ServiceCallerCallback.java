/*
 * Hooks ServiceCaller invokes per request: start, exactly one of success or failure per response,
 * and finish.
 */
package net.renvonia.haoyixue.ecp.android.rpc;

import com.alibaba.fastjson.JSONObject;

import net.renvonia.haoyixue.ecp.android.exception.BusiException;

public interface ServiceCallerCallback {

    void onStartRequest();

    void onSuccess(JSONObject rawJSON);

    void onFailure(JSONObject errorJSON, BusiException be);

    void onFinish();


}
