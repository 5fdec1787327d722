/*
 * Response whose payload is a list of HomeTypeFive items, on top of what HttpResult supplies.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

public class CoursesListBean extends HttpResult{
    private List<HomeTypeFive> data;

    public List<HomeTypeFive> getData() {
        return data;
    }

    public void setData(List<HomeTypeFive> data) {
        this.data = data;
    }
}
