/*
 * Binds self-reported credit entries to rows of item_adapter_title_sub_state and passes row taps
 * to an optional listener. onBindViewHolder builds each row from its entry alone and only reads
 * the list it was given, and getItemCount treats a null list as empty. The click handler reads the
 * listener field when the tap happens, not at bind time, so setItemClickLisnter may be called
 * before or after the list is shown.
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
import net.renvonia.haoyixue.ecp.android.bean.NewpointBean;
import net.renvonia.haoyixue.ecp.android.utils.DoubleTrans;

/**
 * Self-reported credit entries: item ("parent-child"), value and self score, and review state
 * (0 saved, 1 under first review, 2 passed, 3 returned). A tap reports the entry's pkid for
 * editing.
 */
public class NewpointAdapter extends RecyclerView.Adapter<NewpointAdapter.ViewHolder> {
    private Context context;
    private List<NewpointBean.DataBean> list;
    /**
     * Optional; while it is null, taps on a row do nothing.
     */
    private ItemClickLisnter listener;

    public NewpointAdapter(Context context, List<NewpointBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemClickLisnter(ItemClickLisnter listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_title_sub_state, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NewpointBean.DataBean entry = list.get(position);
        String name = entry.getParent_name();
        // The dash and child part are added only for a non-empty child name: parent "A" with child
        // "" shows "A", and with child "B" shows "A-B".
        if (!TextUtils.isEmpty(entry.getChild_name())) {
            name = name + "-" + entry.getChild_name();
        }
        holder.title.setText(name);
        // The value name and the score text are separated by two spaces, and the score goes
        // through DoubleTrans.doubleTrans before the 分 suffix.
        holder.sub.setText(entry.getValue_name() + "  自评" + DoubleTrans.doubleTrans(entry.getSelf_score()) + "分");
        // Any status other than 1, 2 or 3 falls to the default, so 0 and unknown values both show
        // 已保存.
        switch (entry.getStatusX()) {
            case 1:
                holder.state.setText("初审中");
                break;
            case 2:
                holder.state.setText("初审通过");
                break;
            case 3:
                holder.state.setText("初审退回");
                break;
            default:
                holder.state.setText("已保存");
                break;
        }
        // A new click handler is set on each bind and replaces the one from the holder's earlier
        // row, so a recycled row reports the pkid of the entry it now shows.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onclick(entry.getPkid());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the row's views once when the row is inflated, so binding never searches the layout
     * again.
     */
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
     * Receives the pkid of the tapped entry.
     */
    public interface ItemClickLisnter {
        void onclick(int pkid);
    }
}
