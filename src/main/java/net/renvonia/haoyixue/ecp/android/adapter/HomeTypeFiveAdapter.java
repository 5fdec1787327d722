/*
 * A RecyclerView adapter for home-page course cards. Each card shows the name, thumb-up and read
 * counts, and a cover. It has two corner badges: a required badge when the course is forced or
 * lists the user's stored job type, and a status badge showing learned or unfinished, or appraised
 * or not appraised for appraisal courses. tv_finish appears while the course is unread. A tap
 * opens KnowledgeDetailedActivity through startappraise or start, depending on is_appraise.
 * setCourses does not notify the RecyclerView, so the caller must.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeDetailedActivity;
import net.renvonia.haoyixue.ecp.android.bean.HomeTypeFive;
import net.renvonia.haoyixue.ecp.android.bean.JobTypeid;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.widget.LabelTriangleView;

public class HomeTypeFiveAdapter extends RecyclerView.Adapter<HomeTypeFiveAdapter.ViewHolder> {
    private List<HomeTypeFive> courses;
    private Context context;

    public void setCourses(List<HomeTypeFive> courses) {
        this.courses = courses;
    }

    public HomeTypeFiveAdapter(List<HomeTypeFive> courses, Context context) {
        this.context = context;
        this.courses = courses;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_variable_type_five, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomeTypeFive homeTypeFive = courses.get(position);
        holder.tvIntroduce.setText(homeTypeFive.getCourseName());
        holder.tvCountThumb.setText(String.valueOf(homeTypeFive.getThumbupCount()));
        holder.tvCountWatch.setText(String.valueOf(homeTypeFive.getReadCount()));
        List<JobTypeid> coursePositions = homeTypeFive.getCoursePositions();
        // The stored job type is read again on every bind, so a change takes effect as cards
        // rebind.
        int jobType = SharedPreferencesUtil.getJobType(context);
        boolean ifjobtype = false;
        if (coursePositions != null) {
            Log.e("jobtype", coursePositions.size() + "");
            // The course counts as required for this user when any of its positions has a
            // pk_pos_type equal to the stored job type; the loop stops at the first match.
            for (JobTypeid jobtypeid : coursePositions)
            {
                if(jobtypeid.getPk_pos_type()== jobType)
                {
                    ifjobtype = true;
                    break;
                }
            }
        }
        // getForced is read as a Boolean first. If it is some other type, the ClassCastException
        // is caught and its text is parsed as a number; a null value fails on unboxing and ends up
        // false.
        boolean forced;//是否是必修课

        try {
            forced = (Boolean) homeTypeFive.getForced();
        } catch (Exception e) {
            if (homeTypeFive.getForced() != null) {
                // The text must parse as a number, for example "1.0" or "0".
                double forceds = Double.valueOf(homeTypeFive.getForced().toString());
                // Truncates toward zero, so 1.0 or 1.9 gives 1, which means forced, while 0.5
                // gives 0, which means not forced.
                int forced1 = (int) forceds;
                Log.e("forced", forced1 + "");
                if (forced1 == 1) {
                    forced = true;
                } else {
                    forced = false;
                }
            } else {
                forced = false;
            }
        }
        // Required courses get the required badge as well as the same learned or unfinished badge
        // as other courses.
        if (forced || ifjobtype) {
            //是必修课
            if (homeTypeFive.getFinished() > 1) {
                //已学习
                holder.finishLabel.setVisibility(View.VISIBLE);
                // A course counts as learned only when getFinished() is greater than 1, so a value
                // of 1 still shows the unfinished badge.
                holder.finishLabel.setText("已\n学\n习");
                holder.finishLabel.setBackgroundColorWithTriangle(context.getResources().getColor(R.color.green_finish));
            } else {
                holder.finishLabel.setVisibility(View.VISIBLE);
                holder.finishLabel.setText("未\n完\n成");
                holder.finishLabel.setBackgroundColorWithTriangle(context.getResources().getColor(R.color.c4_7));
            }
            holder.requiredLabel.setVisibility(View.VISIBLE);
            holder.requiredLabel.setText("必\n修");
            holder.requiredLabel.setBackgroundColorWithTriangle(context.getResources().getColor(R.color.c5_1));
        } else {
            // Hidden explicitly because a recycled holder may still show the badge from a
            // previously bound required course.
            holder.requiredLabel.setVisibility(View.GONE);
            if (homeTypeFive.getFinished() > 1) {
                //已学习
                holder.finishLabel.setVisibility(View.VISIBLE);
                holder.finishLabel.setText("已\n学\n习");
                holder.finishLabel.setBackgroundColorWithTriangle(context.getResources().getColor(R.color.green_finish));
            } else {
                //未完成
                holder.finishLabel.setVisibility(View.VISIBLE);
                holder.finishLabel.setText("未\n完\n成");
                holder.finishLabel.setBackgroundColorWithTriangle(context.getResources().getColor(R.color.c4_7));

            }
        }

        // Appraisal courses overwrite the finished badge set above with an appraised or
        // not-appraised state. tv_finish follows the read state in both branches.
        if (homeTypeFive.isIs_appraise()) {
            holder.tv_finish.setVisibility(homeTypeFive.isReaded() ? View.GONE : View.VISIBLE);
            if (homeTypeFive.isIs_complete()) {
                holder.finishLabel.setVisibility(View.VISIBLE);
                holder.finishLabel.setText("已\n评\n优");
                holder.finishLabel.setBackgroundColorWithTriangle(context.getResources().getColor(R.color.green_finish));
            } else {
                holder.finishLabel.setVisibility(View.VISIBLE);
                holder.finishLabel.setText("未\n评\n优");
                holder.finishLabel.setBackgroundColorWithTriangle(context.getResources().getColor(R.color.c4_7));
            }
        } else {
            if (homeTypeFive.isReaded()) {
                holder.tv_finish.setVisibility(View.GONE);
            } else {
                holder.tv_finish.setVisibility(View.VISIBLE);
            }
        }

        // Loads the cover, with default_cover as the fallback resource.
        ImageLoaderUtils.loadImagecourse(context, homeTypeFive.getCoverImage(), holder.image, R.drawable.default_cover);

        // Set on every bind, so a recycled card opens the course it currently shows.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appraisal courses open through startappraise, and all others open through start
                // with the same pkid.
                if (homeTypeFive.isIs_appraise()) {
                    KnowledgeDetailedActivity.startappraise(context, homeTypeFive.getPkid());
                } else {
                    KnowledgeDetailedActivity.start(context, homeTypeFive.getPkid());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return courses == null ? 0 : courses.size();

    }


    /**
     * Holds the card's views, found once when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvIntroduce;
        private final ImageView image;
        private final LabelTriangleView requiredLabel;
        private final LabelTriangleView finishLabel;
        private final TextView tvCountWatch;
        private final TextView tvCountThumb;
        private final TextView tv_finish;
        private final View layout;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCountThumb = (TextView) itemView.findViewById(R.id.tv_count_thumb);
            tvCountWatch = (TextView) itemView.findViewById(R.id.tv_count_see);
            tvIntroduce = (TextView) itemView.findViewById(R.id.introduce);
            requiredLabel = (LabelTriangleView) itemView.findViewById(R.id.label_require);
            finishLabel = (LabelTriangleView) itemView.findViewById(R.id.label_finished);
            image = (ImageView) itemView.findViewById(R.id.image);
            layout = itemView.findViewById(R.id.layout);
            tv_finish = (TextView) itemView.findViewById(R.id.tv_finished);
        }
    }
}
