/*
 * Labels each level against startSeq, the sequence number given to the constructor.
 * onBindViewHolder compares the level's seq with it to choose the subtitle text and colour. It
 * then wires the tap to the listener with that level's pkid and code_name. Rows keep list order;
 * the label depends only on seq, not on position.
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
import net.renvonia.haoyixue.ecp.android.bean.JobBean;

/**
 * Skill levels of the user's job in order. Levels below the user's current seq read "已达到",
 * the current one "当前等级", the rest "待晋升"; a tap reports the level's pkid and name.
 */
public class JobLevelAdapter extends RecyclerView.Adapter<JobLevelAdapter.ViewHolder> {
    private List<JobBean.DataBean.LevelsBean> list;
    private Context context;
    /**
     * Seq of the user's current level; it is fixed for the adapter's life.
     */
    private int startSeq;
    private OnitemClickLisnter listener;

    public JobLevelAdapter(List<JobBean.DataBean.LevelsBean> list, Context context, int startSeq) {
        this.list = list;
        this.context = context;
        this.startSeq = startSeq;
    }

    public void setonItemClickLisner(OnitemClickLisnter listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_title_sub, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final JobBean.DataBean.LevelsBean level = list.get(position);
        holder.title.setText(level.getCode_name());
        int color;
        // Example with startSeq 3: seq 1 and 2 show "已达到" in adp_text_sub, seq 3 shows "当前等级" in
        // adp_accent, and seq 4 and up show "待晋升" in adp_orange. If no level has seq 3, no row is
        // marked current.
        if (level.getSeq() < startSeq) {
            holder.sub.setText("已达到");
            color = R.color.adp_text_sub;
        } else if (level.getSeq() == startSeq) {
            holder.sub.setText("当前等级");
            color = R.color.adp_accent;
        } else {
            holder.sub.setText("待晋升");
            color = R.color.adp_orange;
        }
        // The colour is set on every bind so a recycled row never keeps the previous level's
        // colour.
        holder.sub.setTextColor(ContextCompat.getColor(context, color));
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it may be set after binding.
                if (listener != null) {
                    listener.onclick(level.getPkid(), level.getCode_name());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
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

    public interface OnitemClickLisnter {
        /**
         * title receives the level's code_name.
         */
        void onclick(int pkid, String title);
    }
}
