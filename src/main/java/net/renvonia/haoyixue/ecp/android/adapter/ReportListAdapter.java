/*
 * Fills the shared title/sub rows with report names and formatted creation times. A row tap
 * becomes a callback carrying the report's URL and its name.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.ReportlistBean;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;

/**
 * Process-record reports, one name and creation time per row; a tap reports the report's URL and
 * name.
 */
public class ReportListAdapter extends TitleSubRowAdapter<ReportlistBean.DataBean> {
    /**
     * Optional; while it is null, row taps are ignored.
     */
    private onItemClick_report onItemClickReport;

    public ReportListAdapter(Context context, List<ReportlistBean.DataBean> list) {
        super(context, list);
    }

    public void setOnItemClick_report(onItemClick_report onItemClickReport) {
        this.onItemClickReport = onItemClickReport;
    }

    @Override
    String title(ReportlistBean.DataBean report) {
        return report.getReport_name();
    }

    @Override
    String sub(ReportlistBean.DataBean report) {
        return StringUtil.timeStamp2Date(report.getCreateon());
    }

    @Override
    void onRowClick(ReportlistBean.DataBean report) {
        if (onItemClickReport != null) {
            onItemClickReport.onclick(report.getUrl_report(), report.getReport_name());
        }
    }

    public interface onItemClick_report {
        /**
         * Receives url_report as the first argument and report_name as the second.
         */
        void onclick(String url, String replacename);
    }
}
