/*
 * Lists a teacher's schedule entries, one row per entry, showing the entry's name and its class
 * hours after the 课时： prefix, with the hour value formatted by DoubleTrans. The ViewHolder fields
 * are filled by ButterKnife.bind, which uses the generated PesoninAdapter$ViewHolder_ViewBinding.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.TeacherScheduleList;
import net.renvonia.haoyixue.ecp.android.utils.DoubleTrans;

public class PesoninAdapter extends RecyclerView.Adapter<PesoninAdapter.ViewHolder> {
    Context context;
    List<TeacherScheduleList.DataBean.SchedulesBean> list;

    public PesoninAdapter(Context context, List<TeacherScheduleList.DataBean.SchedulesBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_personin, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvNames.setText(list.get(position).getSchedule_name());
        holder.tvHours.setText("课时：" + DoubleTrans.doubleTrans(list.get(position).getClass_hour()));
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list the caller passed in. The adapter stores that
        // reference, so changes to the list appear after the next rebind.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_names)
        TextView tvNames;
        @BindView(R.id.tv_hours)
        TextView tvHours;

        ViewHolder(View view) {
            super(view);
            // Must run before any bind. It assigns tvNames and tvHours, which onBindViewHolder
            // uses directly.
            ButterKnife.bind(this, view);
        }
    }
}
