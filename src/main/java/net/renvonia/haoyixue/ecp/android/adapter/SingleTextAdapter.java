/*
 * Binds a list of strings to item_adapter_title rows and forwards each tap to an optional
 * ItemClickListener as the row's current adapter position. The list is held by reference, and the
 * caller maps the reported position back to its own list.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;

/**
 * Plain text rows, one string each; a tap reports the row position. (SingleSkillAdapter has the
 * same API but renders each string as HTML in a WebView and never reports taps.)
 */
public class SingleTextAdapter extends RecyclerView.Adapter<SingleTextAdapter.ViewHolder> {
    /**
     * Null gives an empty list.
     */
    private List<String> titles;
    private ItemClickListener listener;

    public SingleTextAdapter(List<String> titles) {
        this.titles = titles;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context, so this adapter needs no Context in its constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.title.setText(titles.get(position));
        // A new listener is set on each bind, so a recycled row never reports the item it showed
        // before.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the row is tapped, not when it is bound.
                    listener.click(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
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

    public interface ItemClickListener {
        void click(int position);
    }
}
