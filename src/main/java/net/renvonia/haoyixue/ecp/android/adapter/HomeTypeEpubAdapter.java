/*
 * Binds each book to a grid cell: its name in the title and its cover URL loaded through
 * ImageLoaderUtils, with default_cover passed as the default image. The tap and long-press
 * listeners are set separately and read when the gesture happens. Each bind attaches fresh
 * handlers that capture that row's book, so a recycled cell reports the book it now shows.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.HomeTypeEpub;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;

/**
 * E-book grid cells: cover and book name. A tap reports the book (to open it), a long press
 * reports it too (the mine tab offers to delete its reading record).
 */
public class HomeTypeEpubAdapter extends RecyclerView.Adapter<HomeTypeEpubAdapter.ViewHolder> {
    private List<HomeTypeEpub> list;
    private Context context;
    private OnEpubItemClick onItemepubclick;
    private OnEpubItemLongClick onItemepubLongclick;

    public HomeTypeEpubAdapter(List<HomeTypeEpub> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemepubclick(OnEpubItemClick onItemepubclick) {
        this.onItemepubclick = onItemepubclick;
    }

    public void setOnItemepubLongclick(OnEpubItemLongClick onItemepubLongclick) {
        this.onItemepubLongclick = onItemepubLongclick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_grid_cell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the handlers below can capture this row's book.
        final HomeTypeEpub epub = list.get(position);
        holder.title.setText(epub.getEbook_name());
        ImageLoaderUtils.loadImage(context, epub.getCover_url(), holder.image, R.drawable.default_cover);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemepubclick != null) {
                    onItemepubclick.onclick(epub);
                }
            }
        });
        // Replaced on every bind, like the tap handler, so it always refers to the current book.
        holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press is consumed only when a listener handles it.
                if (onItemepubLongclick != null) {
                    onItemepubLongclick.onclick(epub);
                    return true;
                }
                // Without a listener, returning false leaves the long press unhandled, so the view
                // treats it as if no handler were attached.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives no cells.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final View layout;
        private final ImageView image;
        private final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            image = (ImageView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Shares its method shape with the long-press interface, but as separate types the two
     * handlers are set and replaced independently.
     */
    public interface OnEpubItemClick {
        void onclick(HomeTypeEpub epub);
    }

    public interface OnEpubItemLongClick {
        void onclick(HomeTypeEpub epub);
    }
}
