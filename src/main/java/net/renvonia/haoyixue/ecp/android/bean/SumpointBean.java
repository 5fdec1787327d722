package net.renvonia.haoyixue.ecp.android.bean;

import net.renvonia.haoyixue.ecp.android.rpc.NameValuePair;

import java.util.List;

/**
 * Reply of the point summary request: name/value pairs shown as counters in the settings page.
 */
public class SumpointBean extends HttpResult {
    private List<NameValuePair> data;

    public List<NameValuePair> getData() {
        return data;
    }

    public void setData(List<NameValuePair> data) {
        this.data = data;
    }
}
