/*
 * Wraps one data object typed as PersonPageBean, which is nested in StudentReport.DataBean, so
 * this response's payload shape is whatever that nested class defines.
 */
package net.renvonia.haoyixue.ecp.android.bean;

/**
 * 学生查看报告的返回
 */

public class StuReport extends HttpResult{


    private StudentReport.DataBean.PersonPageBean data;

    public StudentReport.DataBean.PersonPageBean getData() {
        return data;
    }

    public void setData(StudentReport.DataBean.PersonPageBean data) {
        this.data = data;
    }
}
