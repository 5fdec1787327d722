package net.renvonia.haoyixue.ecp.android.bean;

/**
 * Reply whose data is a Boolean; callers check it for null before use.
 */
public class BooBean extends HttpResult {
    private Boolean data;

    public Boolean getData() {
        return data;
    }

    public void setData(Boolean data) {
        this.data = data;
    }
}
