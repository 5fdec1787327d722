/*
 * Wraps a single data object whose type is the nested DataBean of Attend, so its shape follows
 * that class.
 */
package net.renvonia.haoyixue.ecp.android.bean;

public class SeacchApplyBean extends HttpResult{

    private Attend.DataBean data;

    public Attend.DataBean getData() {
        return data;
    }

    public void setData(Attend.DataBean data) {
        this.data = data;
    }
}
