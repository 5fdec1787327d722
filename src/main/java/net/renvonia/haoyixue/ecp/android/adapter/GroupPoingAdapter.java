/*
 * A RecyclerView adapter that lists one member's point entries. Each row shows the item name or
 * the default "积分项目" label, followed by the count in 次 when it is non-zero, and the points in 分.
 * When ifcan is true, tapping a row opens InsertGroupPointActivity in edit mode with that entry's
 * fields. The one-argument constructor leaves list null, so the adapter shows no rows.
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
import net.renvonia.haoyixue.ecp.android.activity.InsertGroupPoint.InsertGroupPointActivity;
import net.renvonia.haoyixue.ecp.android.bean.MembersUser;

public class GroupPoingAdapter extends RecyclerView.Adapter<GroupPoingAdapter.ViewHolder> {
    Context context;
    /**
     * Gates editing: when it is false, row taps are ignored.
     */
    boolean ifcan;
    /**
     * Sent as the "pkid" extra, while the entry's own pkid is sent as "id".
     */
    int pk_person;
    List<MembersUser.DataBean.PointsBean> list;

    public GroupPoingAdapter(Context context) {
        this.context = context;
    }

    public GroupPoingAdapter(Context context, List<MembersUser.DataBean.PointsBean> list, boolean ifcan, int pk_person) {
        this.context = context;
        this.list = list;
        this.ifcan = ifcan;
        this.pk_person = pk_person;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_jifen, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // For example, a name "X" with value 3 shows "X3次", with value 0 shows "X", and a null
        // name falls back to the fixed "积分项目" label with the same count rule.
        if (list.get(position).getItem_name() != null) {
            if (list.get(position).getItem_value() != 0) {
                holder.tv_campname.setText(list.get(position).getItem_name() + list.get(position).getItem_value() + "次");
            } else {
                holder.tv_campname.setText(list.get(position).getItem_name());
            }
        } else {
            if (list.get(position).getItem_value() != 0) {
                holder.tv_campname.setText("积分项目" + list.get(position).getItem_value() + "次");
            } else {
                holder.tv_campname.setText("积分项目");
            }
        }

        // The cast to int drops any fractional part of the point value before "分" is appended.
        holder.tv_point.setText((int) list.get(position).getPoint() + "分");
        holder.layoutss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ifcan) {
                    Intent it = new Intent(context, InsertGroupPointActivity.class);
                    // "xiugai" set to 1 marks the launch as an edit of an existing entry, and the
                    // extras that follow carry that entry's fields.
                    it.putExtra("xiugai", 1);
                    it.putExtra("id", list.get(position).getPkid());
                    it.putExtra("time", list.get(position).getCreateon());
                    it.putExtra("itemname", list.get(position).getItem_name());
                    it.putExtra("pkid", pk_person);
                    it.putExtra("item_value", list.get(position).getItem_value());
                    it.putExtra("point", list.get(position).getPoint());
                    context.startActivity(it);

                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, which keeps the one-argument constructor usable.
        return list == null ? 0 : list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_campname;
        private TextView tv_point;
        private View line;
        private View layoutss;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_point = (TextView) itemView.findViewById(R.id.tv_jifen);
            tv_campname = (TextView) itemView.findViewById(R.id.tv_campname);
            line = itemView.findViewById(R.id.view_line);
            layoutss = itemView.findViewById(R.id.relative_layouts);
        }
    }
}
