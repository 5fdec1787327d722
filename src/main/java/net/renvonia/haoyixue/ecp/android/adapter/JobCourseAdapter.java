/*
 * Shows course records from JobinforBean as rows with a cover image, a name, a thumbs-up count and
 * a read count. A tapped record goes to the OnItemClickListener if one is set. The constructor
 * fixes the pixel size used for every cover load. The list can be replaced or extended afterwards,
 * but neither method notifies the RecyclerView, so callers must do that themselves. The
 * item_knowledge_catalog row also carries finished and forced labels, and this adapter always
 * hides them.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.JobinforBean;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.widget.LabelTriangleView;

public class JobCourseAdapter extends RecyclerView.Adapter<JobCourseAdapter.ViewHolder> {


    private List<JobinforBean.DataBean.RecordListBean> list;
    private Context context;
    private OnItemClickListener listener;
    private int width;
    private int height;

    public void setCourseList(List<JobinforBean.DataBean.RecordListBean> list) {
        this.list = list;
    }

    public void addCourseList(List<JobinforBean.DataBean.RecordListBean> morelist) {
        // Appends to the list the adapter holds, which is the caller's list object, so that list
        // must support addAll.
        this.list.addAll(morelist);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public JobCourseAdapter(Context context, List<JobinforBean.DataBean.RecordListBean> list) {
        this.context = context;
        this.list = list;

        // Computed once from the context with DensityUtils.dip2px for 75 and 50, then reused on
        // every bind instead of being recomputed per row.
        width = DensityUtils.dip2px(context, 75);
        height = DensityUtils.dip2px(context, 50);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_knowledge_catalog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final JobinforBean.DataBean.RecordListBean catalog = list.get(position);
        // These visibilities are set on every bind, whatever the record holds, so each recycled
        // row shows both counters and hides both labels.
        holder.labelFinish.setVisibility(View.GONE);
        holder.labelForce.setVisibility(View.GONE);
        holder.ivThumb.setVisibility(View.VISIBLE);
        holder.ivWatch.setVisibility(View.VISIBLE);
        holder.tvCountWatch.setVisibility(View.VISIBLE);

        String url = catalog.getImg_url();
        Glide.with(context)
                .load(url)
                .asBitmap()
                .override(width, height)
                .placeholder(R.drawable.default_cover)//占位图
                .error(R.drawable.default_cover)//错误图
                .into(holder.imageView);
        // Converting to a String keeps setText off its int overload, which treats the number as a
        // string resource id.
        holder.tvCountThumb.setText(String.valueOf(catalog.getThumbup_count()));
        holder.tvCountWatch.setText(String.valueOf(catalog.getRead_count()));
        holder.name.setText(catalog.getCourse_name());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on the row are ignored.
                if (listener == null) {
                    return;
                } else {
                    listener.itemClick(catalog);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void itemClick(JobinforBean.DataBean.RecordListBean catalog);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final ImageView imageView;
        private final TextView tvCountThumb;
        private final TextView tvCountWatch;
        private final View layout;
        private final View ivThumb;
        private final View ivWatch;
        private final LabelTriangleView labelFinish;
        private final LabelTriangleView labelForce;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.image);
            name = (TextView) itemView.findViewById(R.id.name);
            tvCountThumb = (TextView) itemView.findViewById(R.id.tv_count_thumb);
            tvCountWatch = (TextView) itemView.findViewById(R.id.tv_count_see);
            layout = itemView.findViewById(R.id.layout);
            ivThumb = itemView.findViewById(R.id.iv_thumb);
            ivWatch = itemView.findViewById(R.id.iv_watch);
            // Both label views are cast to LabelTriangleView, so the layout must use that class
            // for these ids or the cast throws.
            labelFinish = (LabelTriangleView) itemView.findViewById(R.id.label_finished);
            labelForce = (LabelTriangleView) itemView.findViewById(R.id.label_force);

        }
    }

}
