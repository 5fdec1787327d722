/*
 * Fills the shared title, sub and state row for each study record and forwards taps on the row's
 * layout view with the bound record. The record alone decides what is shown, with fallbacks for a
 * missing title and a missing start time, and the listener set through setClicks is optional.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.CourseinfoesBean;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;

/**
 * Courses or live broadcasts the user studied this year: name (the title, or the course name when
 * there is no title), time and minutes studied. A tap reports the entry.
 */
public class CoursetimeListesAdapter extends RecyclerView.Adapter<CoursetimeListesAdapter.ViewHolder> {
    private Context context;
    private List<CourseinfoesBean> list;
    private OnitemClicks clicks;

    public CoursetimeListesAdapter(Context context, List<CourseinfoesBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setClicks(OnitemClicks clicks) {
        this.clicks = clicks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_title_sub_state, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CourseinfoesBean info = list.get(position);
        // TextUtils.isEmpty treats null and an empty string alike, so either one falls back to
        // course_name.
        holder.title.setText(TextUtils.isEmpty(info.getTitle()) ? info.getCourse_name() : info.getTitle());
        // A start_datetime of 0 counts as absent and createon is used instead: a record with start
        // 0 shows its creation time, one with any nonzero start shows that start.
        long time = info.getStart_datetime() != 0 ? info.getStart_datetime() : info.getCreateon();
        holder.sub.setText(StringUtil.timeStamp2Date(time));
        // Duration is shown as given with the 分钟 suffix, so 45 becomes 45分钟.
        holder.state.setText(info.getDuration() + "分钟");
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no listener is set.
                if (clicks != null) {
                    clicks.onclick(info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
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

    public interface OnitemClicks {
        void onclick(CourseinfoesBean courseinfoesBean);
    }
}
