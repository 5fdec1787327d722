/*
 * Binds a list of course catalog entries into RecyclerView rows, each either a directory or a
 * knowledge item. Directory rows show a folder icon or a remote image, plus a count of contained
 * items. Knowledge rows show a cover sized by the dimensions from the constructor, thumb and watch
 * counts, an unread marker, and triangle labels for study state and required status. An item
 * counts as required when its force flag is set or one of its position types equals the job type
 * stored through SharedPreferencesUtil. A tap on a row hands that row's entry to the registered
 * listener.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.CourseCatalog;
import net.renvonia.haoyixue.ecp.android.bean.JobTypeid;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.widget.LabelTriangleView;

public class KnowledgeAdapter extends RecyclerView.Adapter<KnowledgeAdapter.ViewHolder> {
    private List<CourseCatalog> list;

    /**
     * Only swaps the reference; the adapter does not refresh itself, so the caller must notify it
     * afterwards.
     */
    public void setCourseList(List<CourseCatalog> list){
        this.list = list;
    }

    /**
     * Appends into whatever list is currently held, which is the caller's own list object, so that
     * list must be non-null and modifiable.
     */
    public void addCourseList(List<CourseCatalog> list){
        this.list.addAll(list);
    }

    private Context context;
    private OnItemClickListener listener;
    /**
     * Pixel sizes from DensityUtils.dip2px with 75 and 50, computed once and passed to Glide's
     * override so covers are decoded at that size.
     */
    private int width;
    private int height;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public KnowledgeAdapter(Context context, List<CourseCatalog> list) {
        this.context = context;
        this.list = list;
        width = DensityUtils.dip2px(context, 75);
        height = DensityUtils.dip2px(context, 50);
    }

    @Override
    public KnowledgeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_knowledge_catalog, parent, false);
        return new KnowledgeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(KnowledgeAdapter.ViewHolder holder, int position) {
        // 列表
        final CourseCatalog catalog = list.get(position);
        // Every branch sets the visibility of each view explicitly, because a recycled holder may
        // still show views left over from a row of the other kind.
        if (catalog.isDictionary()) { // 目录
            holder.tv_finished.setVisibility(View.GONE);
            // A null or empty image URL falls back to the folder drawable; Glide.clear cancels any
            // load still pending on the recycled view so it cannot replace the folder icon later.
            if (catalog.getImg_url() != null && !catalog.getImg_url().equals("")) {
                ImageLoaderUtils.loadImage(context, catalog.getImg_url(), holder.imageView, R.drawable.folder);
            } else {
                Glide.clear(holder.imageView);
                holder.imageView.setImageResource(R.drawable.folder);
            }
            holder.ivThumb.setVisibility(View.GONE);
            holder.ivWatch.setVisibility(View.GONE);
            holder.tvCountWatch.setVisibility(View.GONE);
            // For example, a contain value of 12 is shown as "12项内容".
            holder.tvCountThumb.setText(String.valueOf(catalog.getContain()).concat("项内容"));

            // 学习状态
            holder.labelFinish.setVisibility(View.GONE);
            holder.labelForce.setVisibility(View.GONE);
        } else { // 知识
            // 岗位类型
            List<JobTypeid> coursePositions = catalog.getCoursePositions();
            // The stored job type is read on every bind, so a change to it shows up the next time
            // a row is bound.
            int jobType = SharedPreferencesUtil.getJobType(context);
            Log.e("jobtype2", jobType + "jobtype");
            boolean ifjobtype = false;
            if (coursePositions != null) {
                Log.e("jobtype2", catalog.getName() + coursePositions.size());
                for (JobTypeid jobtypeid : coursePositions) {
                    // Stops at the first position type equal to the user's job type; a null list
                    // leaves the item as not matched.
                    if (jobtypeid.getPk_pos_type() == jobType) {
                        ifjobtype = true;
                        break;
                    }
                }
            }
            // Neither forced nor matched to the job type: only the study-state label shows and the
            // required label is hidden.
            if (!catalog.isForce() && !ifjobtype) {
                holder.labelFinish.setVisibility(View.VISIBLE);
                holder.labelForce.setVisibility(View.GONE);
                Resources resources = context.getResources();
                // 学习状态
                if (catalog.getReg_state() > 1) { //已学习
                    holder.labelFinish.setVisibility(View.VISIBLE);
                    holder.labelFinish.setBackgroundColorWithTriangle(resources.getColor(R.color.green_finish));
                    holder.labelFinish.setText("已\n学\n习");
                } else {
                    holder.labelFinish.setVisibility(View.VISIBLE);
                    holder.labelFinish.setBackgroundColorWithTriangle(resources.getColor(R.color.c4_7));
                    holder.labelFinish.setText("未\n完\n成");
                }
            } else {
                // 那就是必修课了，不可能是选修
                Resources resources = context.getResources();

                // 学习状态
                if (catalog.getReg_state() > 1) { //已学习
                    holder.labelForce.setVisibility(View.VISIBLE);
                    holder.labelFinish.setVisibility(View.VISIBLE);
                    holder.labelFinish.setBackgroundColorWithTriangle(resources.getColor(R.color.green_finish));
                    holder.labelForce.setBackgroundColorWithTriangle(resources.getColor(R.color.c5_1));
                    holder.labelFinish.setText("已\n学\n习");
                    holder.labelForce.setText("必\n修");
                } else {
                    holder.labelForce.setVisibility(View.VISIBLE);
                    holder.labelFinish.setVisibility(View.VISIBLE);
                    holder.labelFinish.setBackgroundColorWithTriangle(resources.getColor(R.color.c4_7));
                    holder.labelForce.setBackgroundColorWithTriangle(resources.getColor(R.color.c5_1));
                    holder.labelFinish.setText("未\n完\n成");
                    holder.labelForce.setText("必\n修");
                }
            }

            holder.ivThumb.setVisibility(View.VISIBLE);
            holder.ivWatch.setVisibility(View.VISIBLE);
            holder.tvCountWatch.setVisibility(View.VISIBLE);
            String url = catalog.getUrl();
            // The cover is decoded at the precomputed width and height, and default_cover is shown
            // both while loading and on error.
            Glide.with(context).load(url).asBitmap().override(width, height).placeholder(R.drawable.default_cover).error(R.drawable.default_cover).into(holder.imageView);
            holder.tvCountThumb.setText(String.valueOf(catalog.getThumbnailsCount()));
            holder.tvCountWatch.setText(String.valueOf(catalog.getWatchCount()));
            // The unread marker is shown only for items not yet read.
            if (catalog.isReaded()) {
                holder.tv_finished.setVisibility(View.GONE);
            } else {
                holder.tv_finished.setVisibility(View.VISIBLE);
            }
        }

        holder.name.setText(catalog.getName());
        // A new listener is attached on each bind so the click reports this row's catalog; the
        // listener field is checked at click time, so it may be set after binding.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.itemClick(catalog);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null when the RecyclerView asks for its size.
        return list.size();
    }

    public interface OnItemClickListener {
        void itemClick(CourseCatalog catalog);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_finished;
        private final ImageView imageView;
        private final TextView name;
        private final TextView tvCountThumb;
        private final TextView tvCountWatch;
        private final View layout;
        private final View ivThumb;
        private final View ivWatch;
        private final LabelTriangleView labelFinish;
        private final LabelTriangleView labelForce;

        /**
         * Looks up each child view once per holder so binding does not search the layout again.
         */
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
            tv_finished= (TextView)itemView.findViewById(R.id.tv_finished);
        }
    }
}
