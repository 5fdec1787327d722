/*
 * Callback for a year and month selection change.
 */
package net.renvonia.haoyixue.ecp.android.activity.report;

public interface TimeChangedListener {

    /**
     * 选择时间变化处理
     *
     * @param year  年
     * @param month 月
     */
    void onTimeChange(int year, int month);
}
