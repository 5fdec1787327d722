package net.renvonia.haoyixue.ecp.android.bean;

/**
 * Reply whose data is one int: a new record's id, a thumbs-up count or a flag.
 */
public class IntBean extends HttpResult {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
