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
 * One item_adapter_title_sub row per item of the list, showing the item's title and sub line; a
 * tap on a row is passed to {@link #onRowClick}.
 */
abstract class TitleSubRowAdapter<T> extends RecyclerView.Adapter<TitleSubRowAdapter.ViewHolder> {
    /**
     * The context the rows are inflated with.
     */
    final Context context;
    private List<T> list;

    TitleSubRowAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The title line of the item's row.
     */
    abstract String title(T item);

    /**
     * The sub line of the item's row.
     */
    abstract String sub(T item);

    /**
     * A tap on the row of item.
     */
    abstract void onRowClick(T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_title_sub, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final T item = list.get(position);
        holder.title.setText(title(item));
        holder.sub.setText(sub(item));
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRowClick(item);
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
        private final TextView sub;

        ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            sub = (TextView) itemView.findViewById(R.id.tv_sub);
        }
    }
}
