package net.renvonia.haoyixue.ecp.android.bean;

/**
 * Reply of a course thumbs-up; data is the new thumbs-up count.
 */
public class ThumbSuccess extends HttpResult {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
