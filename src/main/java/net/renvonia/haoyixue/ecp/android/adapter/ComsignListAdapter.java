/*
 * Binds each application into the shared item_adapter_title_sub_state row, building the sub line
 * from date and kind and choosing the state text and colour from apply_state. The row's layout
 * view carries the click, which passes the bound bean itself to the listener.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.ComSignBean;

/**
 * Make-up sign-in and leave applications of a class: applicant, date and kind (apply_type 0
 * make-up, 1 leave), and state (apply_state 0 pending, 1 passed, 2 returned). A tap reports the
 * application.
 */
public class ComsignListAdapter extends RecyclerView.Adapter<ComsignListAdapter.ViewHolder> {
    private Context context;
    private List<ComSignBean.DataBean> list;
    private OnItemClicks onItemClicks;

    public ComsignListAdapter(Context context, List<ComSignBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClicks(OnItemClicks onItemClicks) {
        this.onItemClicks = onItemClicks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_title_sub_state, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ComSignBean.DataBean apply = list.get(position);
        holder.title.setText(apply.getPsnname());
        // Only apply_type 1 reads as leave; every other value, not just 0, is shown as make-up.
        // The date string is used as given, followed by two spaces and the kind.
        holder.sub.setText(apply.getDateof_apply() + "  " + (apply.getApply_type() == 1 ? "请假" : "补签"));
        // Holds a colour resource id, resolved into a colour value through ContextCompat once the
        // branch has chosen it.
        int color;
        if (apply.getApply_state() == 1) {
            holder.state.setText("已通过");
            color = R.color.adp_green;
        } else if (apply.getApply_state() == 2) {
            holder.state.setText("已退回");
            color = R.color.adp_red;
        } else {
            holder.state.setText("待审核");
            color = R.color.adp_accent;
        }
        // Colour is set on every bind, so a recycled row never keeps the previous application's
        // state colour.
        holder.state.setTextColor(ContextCompat.getColor(context, color));
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClicks != null) {
                    // The bean captured at bind time is passed rather than a position, so the
                    // listener gets this row's data directly.
                    onItemClicks.onclick(apply);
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

    public interface OnItemClicks {
        void onclick(ComSignBean.DataBean data);
    }
}
