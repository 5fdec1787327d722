/*
 * Lists one module's schedules in item_adapter_title_sub_state rows. Binding writes the title, a
 * time text built from the begin and end timestamps, and a kind label from typeName. A tap starts
 * TraindateInforActivity from the stored context with an Intent holding the schedule's keys. The
 * Intent also carries two values kept in the adapter: quanxian from the constructor and
 * pk_workshop from setPk_workshop.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.trainInformation.TraindateInforActivity;
import net.renvonia.haoyixue.ecp.android.bean.TraindateBean;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;

/**
 * Schedules of one training module: title, time span and kind (schedule_type 0 offline class, 1
 * online course, 2 practical work, 3 exam, 4 live). A tap opens the schedule in
 * TraindateInforActivity with its keys, the user's permission and the class (workshop) id.
 */
public class TraindateAdapter extends RecyclerView.Adapter<TraindateAdapter.ViewHolder> {
    private Context context;
    private List<TraindateBean.DataBean.RecordListBean.WorkshopSchedulesBean> list;
    /**
     * Passed unchanged to the detail screen under the key quanxian.
     */
    private int quanxian;
    /**
     * Stays 0 until setPk_workshop is called, and each tap sends the value held at that moment.
     */
    private int pk_workshop;

    public TraindateAdapter(Context context, List<TraindateBean.DataBean.RecordListBean.WorkshopSchedulesBean> list, int quanxian) {
        this.context = context;
        this.list = list;
        this.quanxian = quanxian;
    }

    public void setPk_workshop(int pk_workshop) {
        this.pk_workshop = pk_workshop;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_title_sub_state, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TraindateBean.DataBean.RecordListBean.WorkshopSchedulesBean schedule = list.get(position);
        holder.title.setText(schedule.getTitle());
        // An end of 0 means no end is shown. With begin B and end 0 the text is B's date text
        // alone; with begin B and end E it is B's text, a spaced dash, then E's.
        String time = StringUtil.timeStamp2Date(schedule.getTimeof_begin());
        if (schedule.getTimeof_end() != 0) {
            time = time + " - " + StringUtil.timeStamp2Date(schedule.getTimeof_end());
        }
        holder.sub.setText(time);
        holder.state.setText(typeName(schedule.getSchedule_type()));
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TraindateInforActivity.class);
                intent.putExtra("pkid", schedule.getPkid());
                intent.putExtra("quanxian", quanxian);
                // The extra named pk_sch carries the schedule type, not a schedule key.
                intent.putExtra("pk_sch", schedule.getSchedule_type());
                intent.putExtra("pk_arrange", schedule.getPk_arrange());
                intent.putExtra("pk_course", schedule.getPk_course());
                intent.putExtra("pk_workshop", pk_workshop);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Maps schedule_type to its label; any value outside 0..4, for example 7, gives an empty
     * label.
     */
    private String typeName(int scheduleType) {
        switch (scheduleType) {
            case 0:
                return "线下培训班";
            case 1:
                return "在线课程";
            case 2:
                return "实际操作";
            case 3:
                return "考试";
            case 4:
                return "在线直播";
            default:
                return "";
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final View layout;
        private final TextView title;
        private final TextView sub;
        private final TextView state;

        ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            sub = (TextView) itemView.findViewById(R.id.tv_sub);
            state = (TextView) itemView.findViewById(R.id.tv_state);
        }
    }
}
