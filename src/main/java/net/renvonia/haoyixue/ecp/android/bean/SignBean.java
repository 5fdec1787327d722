package net.renvonia.haoyixue.ecp.android.bean;

/**
 * Reply of the sign-in state request: the attendance record of the day (attend_type 0 signed in, 1
 * signed out), or null.
 */
public class SignBean extends HttpResult {
    private Attend.DataBean data;

    public Attend.DataBean getData() {
        return data;
    }

    public void setData(Attend.DataBean data) {
        this.data = data;
    }
}
