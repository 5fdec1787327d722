/*
 * Response wrapper that extends HttpResult with a list of MajorType entries; data stays null until
 * set or parsed.
 */
package net.renvonia.haoyixue.ecp.android.netmodel;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.localmodel.MajorType;

public class ExpertStudioType extends HttpResult {
    private List<MajorType> data;

    public List<MajorType> getData() {
        return data;
    }

    public void setData(List<MajorType> data) {
        this.data = data;
    }
}
