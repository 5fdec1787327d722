/*
 * Draws a flat list of TagFormatBean rows as a two-level tree. onBindViewHolder checks each row's
 * tag: parents are bold with no indent, children are normal weight with a 20dp left indent. A tap
 * passes the row's allname and pkid to the listener set by setonItemClick. The list must already
 * come as each parent followed by its children; the adapter does no grouping.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.TagFormatBean;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;

/**
 * Score items as a flattened tree: parent rows (tag 1) in bold, their children (tag 0) indented
 * below them. A tap reports the row's full name ("parent" or "parent-child") and pkid.
 */
public class NewScoreChooseAdapter extends RecyclerView.Adapter<NewScoreChooseAdapter.ViewHolder> {
    private Context context;
    private List<TagFormatBean> list;
    private ItemClickLisnter listener;

    public NewScoreChooseAdapter(Context context, List<TagFormatBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setonItemClick(ItemClickLisnter listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TagFormatBean bean = list.get(position);
        // Any tag other than 1 is drawn as a child, not only 0.
        boolean parentRow = bean.getTag() == 1;
        holder.title.setText(bean.getName());
        // Weight and indent are reset on every bind, so a holder that last showed a parent does
        // not stay bold for a child.
        holder.title.setTypeface(null, parentRow ? Typeface.BOLD : Typeface.NORMAL);
        // dip2px turns the 20dp indent into pixels for the screen density. Top, right and bottom
        // padding are set to 0, replacing any padding from the layout.
        holder.title.setPadding(DensityUtils.dip2px(context, parentRow ? 0 : 20), 0, 0, 0);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes allname rather than the shown name, along with the row's pkid.
                    listener.onclick(bean.getAllname(), bean.getPkid());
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

        ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    public interface ItemClickLisnter {
        void onclick(String allname, int pkid);
    }
}
