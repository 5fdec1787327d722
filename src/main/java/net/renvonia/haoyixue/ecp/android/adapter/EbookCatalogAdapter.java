/*
 * Shows ebook catalog entries in a RecyclerView, reusing the item_knowledge_catalog row layout but
 * showing only a cover image, a name and a content count. Entries come from the constructor,
 * setCourseList or addCourseList, and a tap on a row hands that row's entry to the registered
 * OnItemClickListener.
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
import net.renvonia.haoyixue.ecp.android.bean.EbookCatalog;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.widget.LabelTriangleView;

public class EbookCatalogAdapter extends RecyclerView.Adapter<EbookCatalogAdapter.ViewHolder> {

    /**
     * Used to inflate rows and to load images, so it must stay valid as long as the adapter does.
     */
    private Context context;
    /**
     * The adapter reads this list directly rather than a copy, so changes made by the caller show
     * up on the next bind.
     */
    private List<EbookCatalog.DataBean> list;
    private OnItemClickListener listener;
    /**
     * Set once in the constructor from 75 and 50 through DensityUtils.dip2px; the shown binding
     * code does not read width or height.
     */
    private int width;
    private int height;

    /**
     * Only swaps the reference and does not notify the RecyclerView, so the caller must call a
     * notify method afterwards.
     */
    public void setCourseList(List<EbookCatalog.DataBean> list) {
        this.list = list;
    }

    /**
     * Appends into whatever list is current, so that list must be modifiable and non-null; like
     * setCourseList, it does not notify.
     */
    public void addCourseList(List<EbookCatalog.DataBean> list) {
        this.list.addAll(list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public EbookCatalogAdapter(Context context, List<EbookCatalog.DataBean> list) {
        this.context = context;
        this.list = list;
        this.width = DensityUtils.dip2px(context, 75);
        this.height = DensityUtils.dip2px(context, 50);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_knowledge_catalog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind resets every widget the layout has, because a recycled holder may still carry
        // state from another row.
        final EbookCatalog.DataBean catalog = list.get(position);
        holder.tv_finished.setVisibility(View.GONE);
        // A null or empty URL skips the loader and sets the folder icon directly, which also
        // replaces any image left by a recycled row.
        if (catalog.getImg_url() != null && !catalog.getImg_url().equals("")) {
            ImageLoaderUtils.loadImage(context, catalog.getImg_url(), holder.imageView, R.drawable.folder);
        } else {
            holder.imageView.setImageResource(R.drawable.folder);
        }
        holder.ivThumb.setVisibility(View.GONE);
        holder.ivWatch.setVisibility(View.GONE);
        holder.tvCountWatch.setVisibility(View.GONE);
        // For example, a contain value of 12 becomes "12项内容".
        holder.tvCountThumb.setText(String.valueOf(catalog.getContain()).concat("项内容"));
        holder.labelFinish.setVisibility(View.GONE);
        holder.labelForce.setVisibility(View.GONE);
        holder.name.setText(catalog.getCode_name());

        // The listener is replaced on every bind, so a click always reports the entry bound last.
        // The listener field is read at click time, so setting it after binding still works, and a
        // null listener makes taps do nothing.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.itemClick(catalog);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Throws if the list is null.
        return list.size();
    }


    /**
     * Looks up each view once when the row is inflated, so binding does not repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final TextView name;
        private final TextView tvCountThumb;
        private final TextView tvCountWatch;
        private final View layout;
        private final View ivThumb;
        private final View ivWatch;
        private final LabelTriangleView labelFinish, labelForce;
        private final TextView tv_finished;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            name = (TextView) itemView.findViewById(R.id.name);
            tvCountThumb = (TextView) itemView.findViewById(R.id.tv_count_thumb);
            tvCountWatch = (TextView) itemView.findViewById(R.id.tv_count_see);
            layout = itemView.findViewById(R.id.layout);
            ivThumb = itemView.findViewById(R.id.iv_thumb);
            ivWatch = itemView.findViewById(R.id.iv_watch);
            labelFinish = (LabelTriangleView) itemView.findViewById(R.id.label_finished);
            labelForce = (LabelTriangleView) itemView.findViewById(R.id.label_force);
            tv_finished = (TextView) itemView.findViewById(R.id.tv_finished);
        }
    }

    public interface OnItemClickListener {
        void itemClick(EbookCatalog.DataBean catalog);
    }

}
