/*
 * Implements every callback hook as a no-op and adds an onProgress hook with progress, network
 * speed and a done flag. Callers override only what they need, and ServiceCaller's upload methods
 * require this type.
 */
package net.renvonia.haoyixue.ecp.android.rpc;

import com.alibaba.fastjson.JSONObject;

import net.renvonia.haoyixue.ecp.android.exception.BusiException;

public class ServiceCallerWithFileCallback implements ServiceCallerCallback {

    @Override
    public void onStartRequest() {

    }

    @Override
    public void onSuccess(JSONObject rawJSON) {

    }

    @Override
    public void onFailure(JSONObject errorJSON, BusiException be) {

    }

    @Override
    public void onFinish() {

    }

    public void onProgress(int progress, long networkSpeed, boolean done) {

    }


}
