package net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps a list's own adapter and adds one footer row after its rows; a LoadMoreRecyclerView puts
 * its load-more footer (loading / no more data / network error) there when this adapter is set
 * on it. Changes reported by the inner adapter are passed on, so notifying either adapter
 * refreshes the list.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View type of the footer row; inner adapters use small non-negative types. */
    private static final int TYPE_FOOTER_VIEW = Integer.MIN_VALUE + 1;

    private final RecyclerView.Adapter innerAdapter;
    private View footerView;

    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    /**
     * Sets the view of the footer row (null: no footer). The view is shown by a single row, so
     * its look is changed on the view itself, not by replacing it.
     */
    void setFooterView(View view) {
        footerView = view;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (footerView != null && position == innerAdapter.getItemCount()) {
            return TYPE_FOOTER_VIEW;
        }
        return innerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER_VIEW) {
            return new RecyclerView.ViewHolder(footerView) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_FOOTER_VIEW) {
            innerAdapter.onBindViewHolder(holder, position);
        }
    }
}
