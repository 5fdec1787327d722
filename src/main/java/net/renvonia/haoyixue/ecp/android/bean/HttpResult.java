package net.renvonia.haoyixue.ecp.android.bean;

import net.renvonia.haoyixue.ecp.android.utils.CommonConsts;

/**
 * The "resultBean" object of every server reply: status 1 means success (as rpc/ServiceCaller
 * checks it), message explains a failure, time is the server clock in milliseconds. Beans whose
 * reply carries data extend it and add their own "data" field.
 */
public class HttpResult {
    private int status;
    private String message;
    private long time;

    public HttpResult() {
    }

    public boolean isSuccessful() {
        return status == CommonConsts.STATUS_OK;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
