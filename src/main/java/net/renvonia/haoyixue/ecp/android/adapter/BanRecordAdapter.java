/*
 * Inflates the shared item_adapter_title_sub_state row for each ban record and fills its three
 * text views: the title from name and user name, the sub line from the ban timestamp, the state
 * from the operation flag. No listeners are set, so rows do nothing on tap.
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
import net.renvonia.haoyixue.ecp.android.bean.BanRecordBean;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;

/**
 * The user's ban records: who (name and user name), when, and whether the record bans or lifts a
 * ban. Read only.
 */
public class BanRecordAdapter extends RecyclerView.Adapter<BanRecordAdapter.ViewHolder> {
    private Context context;
    private List<BanRecordBean.DataBean> list;

    public BanRecordAdapter(Context context, List<BanRecordBean.DataBean> list) {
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
        BanRecordBean.DataBean record = list.get(position);
        // Each name goes through StringUtil.getString before the two are joined with full-width
        // parentheses, so name X and user name x1 give X（x1）.
        holder.title.setText(StringUtil.getString(record.getPsnname()) + "（" + StringUtil.getString(record.getUsername()) + "）");
        holder.sub.setText(StringUtil.timeStamp2Date(record.getDateof_ban()));
        // True marks a ban ("禁止操作"), false a lifted ban ("解除禁止").
        holder.state.setText(record.isBan_operation() ? "禁止操作" : "解除禁止");
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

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
