/*
 * Shows exactly one row, built from the year string passed to the constructor. Tapping it calls
 * the listener's no-argument onClick when one is set. No list is held and the year cannot change,
 * so another year needs a new adapter.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.renvonia.haoyixue.ecp.android.R;

/**
 * A single summary row for one year's staff appraisal ("Y年度干部考核测评"); a tap tells the
 * screen to open that year's records.
 */
public class HomeQuestionitemAdapter extends RecyclerView.Adapter<HomeQuestionitemAdapter.ViewHolder> {
    private Context context;
    private String year;
    private ItemClickListener listener;

    public HomeQuestionitemAdapter(Context context, String year) {
        this.context = context;
        this.year = year;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Plain concatenation: a year of "2020" gives "2020年度干部考核测评"; a null year prints as
        // "null".
        holder.title.setText(year + "年度干部考核测评");
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it may be set after the row is bound.
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 1, so onBindViewHolder always gets position 0 and does not use it.
        return 1;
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
        /**
         * Takes no argument since there is only the one row.
         */
        void onClick();
    }
}
