/*
 * Shows tags in item_adapter_cell cells and keeps the selection as one index inside the adapter.
 * Binding compares each position with selectedPosition to pick the text and background colours. A
 * tap stores the tapped position, redraws every cell and then passes the tag's pkid and the new
 * position to the optional listener. The caller sets the first selection through the constructor.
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
import net.renvonia.haoyixue.ecp.android.bean.TagBean;

/**
 * First-level catalog tags in a horizontal strip; the tag at the selected position is
 * highlighted. A tap selects the tag and reports its pkid and position.
 */
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.ViewHolder> {
    private Context context;
    private List<TagBean> list;
    /**
     * A value outside 0..size-1, such as -1, leaves every tag unhighlighted until the first tap.
     */
    private int selectedPosition;
    private ItemClickListener listener;

    public TagAdapter(Context context, List<TagBean> list, int selectedPosition) {
        this.context = context;
        this.list = list;
        this.selectedPosition = selectedPosition;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_cell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final TagBean tag = list.get(position);
        boolean selected = position == selectedPosition;
        holder.name.setText(tag.getCode_name());
        holder.name.setTextColor(ContextCompat.getColor(context, selected ? R.color.adp_accent : R.color.adp_text_title));
        // The background is set on the TextView itself, the only view this holder keeps.
        holder.name.setBackgroundColor(ContextCompat.getColor(context, selected ? R.color.adp_selected_bg : R.color.adp_item_bg));
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taken at tap time so that the stored index matches the cell's current place in
                // the list.
                selectedPosition = holder.getAdapterPosition();
                // Rebinds all cells so that the previously highlighted tag is redrawn plain.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onclick(tag.getPkid(), selectedPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public interface ItemClickListener {
        void onclick(int pkid, int position);
    }
}
