/*
 * Lists course history rows with a cover, course name, like and view counts, a date and corner
 * labels for required, finished and appraisal state. onBindViewHolder treats a course as required
 * if its forced flag says so, or if one of its positions matches the user's stored job type. It
 * then sets the labels, and the appraisal block runs last so its text wins. setCourseList and
 * setShowLastOpenTime change state that is read at bind time. Row taps go to an optional
 * OnItemClickListener with the course pkid and its appraisal flag.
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
import net.renvonia.haoyixue.ecp.android.bean.HomeTypeFive;
import net.renvonia.haoyixue.ecp.android.bean.JobTypeid;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;
import net.renvonia.haoyixue.ecp.android.widget.LabelTriangleView;

public class MyCourseHistoryAdapter extends RecyclerView.Adapter<MyCourseHistoryAdapter.ViewHolder> {

    /**
     * Must stay non-null, since getItemCount calls size on it.
     */
    private List<HomeTypeFive> list;

    private Context context;
    //图片标题长宽
    private int width, height;
    /**
     * When true each row shows the date the course was last opened, otherwise its end date.
     */
    private boolean showLastOpenTime;
    /**
     * Optional; while null, row taps do nothing.
     */
    private OnItemClickListener listener;

    public MyCourseHistoryAdapter(Context context, List<HomeTypeFive> list) {
        this.context = context;
        this.list = list;
        //图片标题长宽
        width = DensityUtils.dip2px(context, 75);
        // Computed once so every Glide request asks for the same pixel size, 75 by 50 dp converted
        // for the current screen density.
        height = DensityUtils.dip2px(context, 50);
    }

    /**
     * Does not notify the RecyclerView; the new rows appear only after the caller triggers a
     * refresh such as notifyDataSetChanged.
     */
    public void setCourseList(List<HomeTypeFive> list) {
        this.list = list;
    }

    /**
     * Read only while binding, so rows already on screen keep their date until they are bound
     * again.
     */
    public void setShowLastOpenTime(boolean showLastOpenTime) {
        this.showLastOpenTime = showLastOpenTime;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_knowledge_catalog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final HomeTypeFive catalog = list.get(position);
        //判断是否必修
        boolean isForced = false;
        // The forced value may arrive as a boolean or as a number. The cast succeeds for a
        // Boolean, while any other type, or null, throws and sends control to the catch, which
        // parses it instead.
        try {
            boolean responeStatus = (boolean) catalog.getForced();
            isForced = responeStatus;
        } catch (Exception e) {
            if (catalog.getForced() != null) {
                Double aDouble = Double.valueOf(catalog.getForced().toString());
                // The cast truncates, so 1.0 and 1.9 both give 1 and mark the course required,
                // while 0.0 or 2.0 leave it optional.
                int responsibility = (int) aDouble.doubleValue();
                if (responsibility == 1) {
                    isForced = true;
                } else {
                    isForced = false;
                }
            } else {
                isForced = false;
            }
        }
        List<JobTypeid> coursePositions = catalog.getCoursePositions();
        boolean ifjobtype = false;
        // A course counts as required when any of its positions matches the user's stored job
        // type, even if forced is false.
        int jobType = SharedPreferencesUtil.getJobType(context);
        if (coursePositions != null) {
            Log.e("jobtype",coursePositions.size()+"");
            for (JobTypeid jobtypeid : coursePositions) {
                //如果列表中有用户职务类型,则为必修课程
                if (jobtypeid.getPk_pos_type() == jobType) {
                    ifjobtype = true;
                    break;
                }
            }
        }
        //如果是必修课程则把必修课标出。否则根据学习状态显示学完和未完成
        if ((isForced) || ifjobtype) {
            Resources resources = context.getResources();
            // Finished values above 1 count as done: 2 shows the green finished label, while 0 or
            // 1 show the unfinished label in the c4_7 colour.
            if (catalog.getFinished() > 1) {
                holder.labelForce.setVisibility(View.VISIBLE);
                holder.labelFinish.setVisibility(View.VISIBLE);

                holder.labelFinish.setBackgroundColorWithTriangle(resources.getColor(R.color.green_finish));
                holder.labelForce.setBackgroundColorWithTriangle(resources.getColor(R.color.c5_1));

                holder.labelFinish.setText("已\n学\n完");
                holder.labelForce.setText("必\n修");
            } else {
                holder.labelForce.setVisibility(View.VISIBLE);
                holder.labelFinish.setVisibility(View.VISIBLE);

                holder.labelFinish.setBackgroundColorWithTriangle(resources.getColor(R.color.c4_7));
                holder.labelForce.setBackgroundColorWithTriangle(resources.getColor(R.color.c5_1));

                holder.labelFinish.setText("未\n完\n成");
                holder.labelForce.setText("必\n修");
            }
        } else {
            Resources resources = context.getResources();
            holder.labelFinish.setVisibility(View.VISIBLE);
            // Optional courses hide the required label explicitly, because a recycled holder may
            // still show it from a required course.
            holder.labelForce.setVisibility(View.GONE);
            if (catalog.getFinished() > 1) {
                holder.labelFinish.setVisibility(View.VISIBLE);
                holder.labelFinish.setBackgroundColorWithTriangle(resources.getColor(R.color.green_finish));
                holder.labelFinish.setText("已\n学\n完");
            } else {
                holder.labelFinish.setVisibility(View.VISIBLE);
                holder.labelFinish.setBackgroundColorWithTriangle(resources.getColor(R.color.c4_7));
                holder.labelFinish.setText("未\n完\n成");
            }
        }
        //显示是否评优
        if (catalog.isIs_appraise()) {
            holder.tv_finished.setVisibility(catalog.isReaded() ? View.GONE : View.VISIBLE);
            if (catalog.isIs_complete()) {
                holder.labelFinish.setVisibility(View.VISIBLE);
                holder.labelFinish.setText("已\n评\n优");
                holder.labelFinish.setBackgroundColorWithTriangle(context.getResources().getColor(R.color.green_finish));

            } else {
                holder.labelFinish.setVisibility(View.VISIBLE);
                holder.labelFinish.setText("未\n评\n优");
                holder.labelFinish.setBackgroundColorWithTriangle(context.getResources().getColor(R.color.c4_7));
            }
        } else {
            // tv_finished follows the read state in both branches, so a recycled holder does not
            // keep the previous item's state.
            if (catalog.isReaded()) {
                holder.tv_finished.setVisibility(View.GONE);
            } else {
                holder.tv_finished.setVisibility(View.VISIBLE);
            }
        }

        // Set visible on every bind, so a reused holder never keeps these views hidden.
        holder.ivThumb.setVisibility(View.VISIBLE);
        holder.ivWatch.setVisibility(View.VISIBLE);
        holder.tvCountWatch.setVisibility(View.VISIBLE);
        holder.time.setVisibility(View.VISIBLE);
        //显示时间
        String time = showLastOpenTime ? StringUtil.timeStamp2Date(catalog.getDateOfLastOpen()) : StringUtil.timeStamp2Date(catalog.getDateOfEnd());
        holder.time.setText(time);
        //显示图片和标题
        String url = catalog.getCoverImage();
        // asBitmap with override loads the cover at the precomputed size, and default_cover is
        // shown while loading and on failure.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .override(width, height)//长宽
                .placeholder(R.drawable.default_cover)
                .error(R.drawable.default_cover)
                .into(holder.imageView);
        holder.tvCountThumb.setText(String.valueOf(catalog.getThumbupCount()));
        holder.tvCountWatch.setText(String.valueOf(catalog.getReadCount()));
        holder.name.setText(catalog.getCourseName());
        // The listener field is read when the tap happens, so a listener set after binding still
        // gets it, and catalog is the item bound here, so reused rows report their current course.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.itemClick(catalog.getPkid(), catalog.isIs_appraise());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views, looked up once by id when the row is inflated, so binding does not
     * repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView name;
        private final View ivThumb, ivWatch;
        private final TextView tvCountThumb;
        private final TextView tvCountWatch;
        private final View layout;
        private final LabelTriangleView labelFinish;
        private final LabelTriangleView labelForce;
        private final TextView time;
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
            time = (TextView) itemView.findViewById(R.id.time);
            tv_finished = (TextView) itemView.findViewById(R.id.tv_finished);
        }
    }

    /**
     * Receives the tapped course's pkid and whether it is an appraisal course, so the caller can
     * choose which screen to open.
     */
    public interface OnItemClickListener {
        void itemClick(int pkid, boolean isAppraise);
    }
}
