package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;

/**
 * One item_adapter_title row per item of the list, showing the item's title; a tap on a row is
 * passed to {@link #onRowClick}, which each list reports to its own listener.
 */
abstract class TitleRowAdapter<T> extends RecyclerView.Adapter<TitleRowAdapter.ViewHolder> {
    private Context context;
    private List<T> list;

    TitleRowAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The text of the item's row.
     */
    abstract String title(T item);

    /**
     * A tap on the row of item, at adapterPosition when tapped.
     */
    abstract void onRowClick(T item, int adapterPosition);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final T item = list.get(position);
        holder.title.setText(title(item));
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRowClick(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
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
}
