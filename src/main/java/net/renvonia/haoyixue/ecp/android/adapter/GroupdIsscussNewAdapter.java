/*
 * Shows each history entry on a title, subtitle and state row. The person's name goes in the title
 * and the content in the subtitle. The creation time, formatted by StringUtil.timeStamp2Date, goes
 * in the state slot. Rows get no click handling, so the adapter only reads the list it was given.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.GroupitemBean;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;

/**
 * Edit/delete history of a group discussion: who, what and when, one entry per row. Read only.
 */
public class GroupdIsscussNewAdapter extends RecyclerView.Adapter<GroupdIsscussNewAdapter.ViewHolder> {
    private Context context;
    private List<GroupitemBean> list;

    public GroupdIsscussNewAdapter(Context context, List<GroupitemBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_title_sub_state, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind overwrites all three texts, so a recycled holder shows nothing left over from
        // its previous entry.
        GroupitemBean item = list.get(position);
        holder.title.setText(item.getPsnname());
        holder.sub.setText(item.getContent());
        holder.state.setText(StringUtil.timeStamp2Date(item.getCreateon()));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * The layout's row container is not looked up because these rows take no taps.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView sub;
        private final TextView state;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            sub = (TextView) itemView.findViewById(R.id.tv_sub);
            state = (TextView) itemView.findViewById(R.id.tv_state);
        }
    }
}
