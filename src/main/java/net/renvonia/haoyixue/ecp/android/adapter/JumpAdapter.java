/*
 * Lists ranking rows in list order, numbering places from position rather than from any rank field
 * in the data. onBindViewHolder writes the place, the model's realName, and realScore with "分"
 * appended. It picks a red badge for the first three places and blue for the rest. setList swaps
 * in another list, as when the period changes.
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
import net.renvonia.haoyixue.ecp.android.bean.Rank;

/**
 * Ranking rows: place, the name to show (realName) and the score to show (realScore), both set by
 * the model for the chosen period. The first three places get the red badge.
 */
public class JumpAdapter extends RecyclerView.Adapter<JumpAdapter.ViewHolder> {
    private Context context;
    private List<Rank.DataBean> list;

    public JumpAdapter(Context context, List<Rank.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the rows without notifying; the caller calls notifyDataSetChanged().
     */
    public void setList(List<Rank.DataBean> list) {
        // Until notifyDataSetChanged runs, the RecyclerView can still use counts from the old
        // list.
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jump_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Rank.DataBean bean = list.get(position);
        // The place comes from position + 1, so the list must arrive already in ranked order.
        holder.rank.setText(String.valueOf(position + 1));
        // Positions 0, 1 and 2 (places 1 to 3) get red; position 3 onward gets blue.
        holder.rank.setBackgroundResource(position < 3 ? R.drawable.shape_5_corner_red : R.drawable.shape_5_corner_blue);
        holder.name.setText(bean.getRealName());
        // realScore is concatenated as it is, with no rounding or formatting.
        holder.score.setText(bean.getRealScore() + "分");
    }

    @Override
    public int getItemCount() {
        // A null list, including one passed to setList, shows no rows.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView rank;
        private final TextView name;
        private final TextView score;

        ViewHolder(View itemView) {
            super(itemView);
            rank = (TextView) itemView.findViewById(R.id.rank);
            name = (TextView) itemView.findViewById(R.id.name);
            score = (TextView) itemView.findViewById(R.id.score);
        }
    }
}
