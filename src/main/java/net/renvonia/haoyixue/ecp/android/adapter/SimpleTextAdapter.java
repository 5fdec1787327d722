/*
 * Shows catalog names in item_adapter_title rows and keeps the single selection in the catalog
 * objects themselves, through their status field, so the selection lives in the caller's list
 * rather than in the adapter. Binding colours each row from its status. A tap rewrites every
 * status, asks for all rows to be redrawn and then calls the optional SimpleItemClick. Because the
 * list is shared, the caller already sees the new statuses when the callback fires.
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
import net.renvonia.haoyixue.ecp.android.bean.NewsContentnew;

/**
 * Catalog names, one per row; the row whose status is 1 is shown as selected. A tap selects that
 * row (status 1, all others 0) and reports its position.
 */
public class SimpleTextAdapter extends RecyclerView.Adapter<SimpleTextAdapter.ViewHolder> {
    private List<NewsContentnew.DataBean.ArticleCatalogsBean> list;
    private Context context;
    /**
     * Optional; taps still change the selection while it is null.
     */
    private SimpleItemClick simpleItemClick;

    public SimpleTextAdapter(List<NewsContentnew.DataBean.ArticleCatalogsBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setSimpleItemClick(SimpleItemClick simpleItemClick) {
        this.simpleItemClick = simpleItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        NewsContentnew.DataBean.ArticleCatalogsBean catalog = list.get(position);
        holder.title.setText(catalog.getCode_name());
        // Any status other than 1 draws as unselected, for example 0 or 2.
        boolean selected = catalog.getStatus() == 1;
        holder.title.setTextColor(ContextCompat.getColor(context, selected ? R.color.adp_accent : R.color.adp_text_title));
        holder.layout.setBackgroundColor(ContextCompat.getColor(context, selected ? R.color.adp_selected_bg : R.color.adp_item_bg));
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time rather than captured from position, so the index stays right
                // after rows have moved since binding.
                int clicked = holder.getAdapterPosition();
                // Marks only the tapped index with 1 and clears the rest; tapping row 2 of 4 gives
                // statuses 0, 0, 1, 0.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setStatus(i == clicked ? 1 : 0);
                }
                // Every row must be rebound, because the previously selected row, wherever it
                // sits, has to lose its colours.
                notifyDataSetChanged();
                // Reported only after the statuses are updated and the redraw is requested.
                if (simpleItemClick != null) {
                    simpleItemClick.onclick(clicked);
                }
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

    public interface SimpleItemClick {
        void onclick(int position);
    }
}
