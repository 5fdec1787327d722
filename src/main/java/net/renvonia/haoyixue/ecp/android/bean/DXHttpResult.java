/*
 * Holds one result object. The type bound admits only HttpResult subtypes, such as CourseDetail.
 */
package net.renvonia.haoyixue.ecp.android.bean;

public class DXHttpResult<T extends HttpResult> {
    private T resultBean;

    public T getResultBean() {
        return resultBean;
    }

    public void setResultBean(T resultBean) {
        this.resultBean = resultBean;
    }
}
