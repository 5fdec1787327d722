package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.ReportlistBean;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;

/**
 * Process-record reports, one name and creation time per row; a tap reports the report's URL and
 * name.
 */
public class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.ViewHolder> {
    private Context context;
    private List<ReportlistBean.DataBean> list;
    private onItemClick_report onItemClickReport;

    public ReportListAdapter(Context context, List<ReportlistBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClick_report(onItemClick_report onItemClickReport) {
        this.onItemClickReport = onItemClickReport;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_title_sub, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ReportlistBean.DataBean report = list.get(position);
        holder.title.setText(report.getReport_name());
        holder.sub.setText(StringUtil.timeStamp2Date(report.getCreateon()));
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickReport != null) {
                    onItemClickReport.onclick(report.getUrl_report(), report.getReport_name());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final View layout;
        private final TextView title;
        private final TextView sub;

        ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            sub = (TextView) itemView.findViewById(R.id.tv_sub);
        }
    }

    public interface onItemClick_report {
        void onclick(String url, String replacename);
    }
}
