/*
 * Base callback that reports request outcomes to an optional CommonView. A failure passes the
 * exception's message to showError, and finish calls showLoadComplete. Start does nothing, and
 * onSuccess is left to subclasses. Both view calls are skipped when no view was given.
 */
package net.renvonia.haoyixue.ecp.android.rpc;

import com.alibaba.fastjson.JSONObject;

import net.renvonia.haoyixue.ecp.android.activity.CommonView;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;

public abstract class AbstractServiceCallback implements ServiceCallerCallback {

    protected CommonView commonView;

    public AbstractServiceCallback() {

    }

    @Override
    public void onStartRequest() {

    }

    public AbstractServiceCallback(CommonView commonView) {
        this.commonView = commonView;
    }


    @Override
    public void onFailure(JSONObject rawJSON, BusiException e) {
        if (commonView != null) {
            commonView.showError(e.getMessage());
        }
    }

    @Override
    public void onFinish() {
        if (commonView != null) {
            commonView.showLoadComplete();
        }
    }
}
