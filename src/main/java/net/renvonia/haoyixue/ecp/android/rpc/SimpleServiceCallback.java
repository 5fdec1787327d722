/*
 * Keeps a Context for subclasses and implements every callback hook as a no-op, so callers
 * override only the hooks they need. Unlike AbstractServiceCallback, it shows nothing on failure
 * or finish.
 */
package net.renvonia.haoyixue.ecp.android.rpc;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import net.renvonia.haoyixue.ecp.android.exception.BusiException;

public class SimpleServiceCallback implements ServiceCallerCallback {

    protected Context context;

    public SimpleServiceCallback(Context context){
        this.context = context;
    }

    @Override
    public void onStartRequest() {

    }


    @Override
    public void onSuccess(JSONObject rawJSON) {

    }

    @Override
    public void onFailure(JSONObject rawJSON, BusiException e) {

    }

    @Override
    public void onFinish() {

    }
}
