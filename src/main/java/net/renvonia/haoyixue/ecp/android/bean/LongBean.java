package net.renvonia.haoyixue.ecp.android.bean;

/**
 * Reply whose data is one long (the time already spent in an exam, in milliseconds).
 */
public class LongBean extends HttpResult {
    private long data;

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }
}
