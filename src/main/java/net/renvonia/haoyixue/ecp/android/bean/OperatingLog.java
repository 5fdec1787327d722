package net.renvonia.haoyixue.ecp.android.bean;

/**
 * Reply of the operating-log and thumbs-up calls; data is a String (a session id or a ck).
 */
public class OperatingLog extends HttpResult {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
