/*
 * Binds each arrangement to a title, subtitle and state row. onBindViewHolder writes the name, a
 * "start - end" span formatted by StringUtil.timeStamp2Date and a fixed state text, then wires the
 * row's tap to the listener given to setOnitemclick. The tap handler reads that field only when
 * tapped, so the listener may be set after rows are bound; with none set, taps do nothing.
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
import net.renvonia.haoyixue.ecp.android.bean.ExamEnterBean;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;

/**
 * Exam arrangements open for registration: name and time span, with a "报名" action. A tap on
 * the row reports its position so the screen can register for it.
 */
public class ExamEnterAdapter extends RecyclerView.Adapter<ExamEnterAdapter.ViewHolder> {
    private List<ExamEnterBean.DataBean> list;
    private Context context;
    /**
     * Null until setOnitemclick is called; read at tap time.
     */
    private onItemEnterClick onitemclick;

    public ExamEnterAdapter(List<ExamEnterBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnitemclick(onItemEnterClick onitemclick) {
        this.onitemclick = onitemclick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_title_sub_state, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ExamEnterBean.DataBean arrange = list.get(position);
        holder.title.setText(arrange.getArrange_name());
        // Both ends pass through the same timestamp formatter and are joined by " - ".
        holder.sub.setText(StringUtil.timeStamp2Date(arrange.getTimeof_start()) + " - "
                + StringUtil.timeStamp2Date(arrange.getTimeof_end()));
        holder.state.setText("报名");
        // Each bind attaches a new listener, replacing the one the holder had for its previous
        // item.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemclick != null) {
                    // The position is read when tapped, not when bound, so it stays correct after
                    // rows move. During removal it can be RecyclerView.NO_POSITION (-1), and that
                    // value is passed on unchanged.
                    onitemclick.onclick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so onBindViewHolder is never reached with it.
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

    /**
     * Receives the adapter position of the tapped row, an index into the list given to the
     * constructor.
     */
    public interface onItemEnterClick {
        void onclick(int position);
    }
}
