/*
 * Binds course items (HomeTypeFive) into horizontal cards showing the name, like and read counts,
 * a cover image and triangle labels. A course counts as required when its forced value is true or
 * 1, or when one of its course positions matches the job type read from SharedPreferencesUtil.
 * Required cards show a required label beside the finish label. Tapping a card opens
 * KnowledgeDetailedActivity with the course pkid. Each card's margins depend on whether it is the
 * first, the last or a middle item.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeDetailedActivity;
import net.renvonia.haoyixue.ecp.android.bean.HomeTypeFive;
import net.renvonia.haoyixue.ecp.android.bean.JobTypeid;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.widget.LabelTriangleView;

public class HomeTypeSevenAdapter extends RecyclerView.Adapter<HomeTypeSevenAdapter.ViewHolder> {

    private List<HomeTypeFive> courses;
    private Context context;//上下文对象

    /**
     * Replaces the list reference without any notify call, so the caller must trigger a refresh
     * for the new items to appear.
     */
    public void setCourses(List<HomeTypeFive> courses) {
        this.courses = courses;
    }

    public HomeTypeSevenAdapter(List<HomeTypeFive> courses, Context context) {
        this.context = context;
        this.courses = courses;
    }

    @Override
    public HomeTypeSevenAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //将布局文件转化为view对象
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_variable_type_seven, parent, false);
        return new HomeTypeSevenAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeTypeSevenAdapter.ViewHolder holder, int position) {
        final HomeTypeFive homeTypeFive = courses.get(position);
        holder.tvIntroduce.setText(homeTypeFive.getCourseName());
        holder.tvCountThumb.setText(String.valueOf(homeTypeFive.getThumbupCount()));
        holder.tvCountWatch.setText(String.valueOf(homeTypeFive.getReadCount()));

        // ifjobtype becomes true when any course position's type id equals the stored job type.
        // The loop stops at the first match.
        boolean forced, ifjobtype;
        List<JobTypeid> coursePositions = homeTypeFive.getCoursePositions();
        int jobType = SharedPreferencesUtil.getJobType(context);
        ifjobtype = false;
        // A null position list counts as no match.
        if (coursePositions != null) {
            Log.e("jobtype", coursePositions.size() + "");
            for (JobTypeid jobtypeid : coursePositions) {
                if (jobtypeid.getPk_pos_type() == jobType) {
                    ifjobtype = true;
                    break;
                }
            }
        }
        // getForced may hold a Boolean or a number. The cast handles the Boolean case. Any other
        // type, or null, throws an exception and falls through to the catch block.
        try {
            forced = (boolean) homeTypeFive.getForced();
        } catch (Exception e) {
            // A non-null value is parsed as a double from its string form and then truncated to an
            // int. So 1 or "1.0" gives true, while 0 or 2 gives false. A null value gives false.
            if (homeTypeFive.getForced() != null) {
                int forcedValue = (int) Double.valueOf(homeTypeFive.getForced().toString()).doubleValue();
                Log.e("forced", forcedValue + "");
                if (forcedValue == 1) forced = true;
                else forced = false;
            } else forced = false;


        }
        // Both branches set the finish label the same way. A finished value above 1 shows the
        // learned label in green_finish, and 0 or 1 shows the unfinished label in c4_7. Only the
        // required branch shows requiredLabel. The other branch hides it, so a recycled card does
        // not keep a required label from an earlier item.
        if (forced || ifjobtype) {
            if (homeTypeFive.getFinished() > 1) {
                holder.finishLabel.setVisibility(View.VISIBLE);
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
            holder.requiredLabel.setVisibility(View.GONE);
            if (homeTypeFive.getFinished() > 1) {
                holder.finishLabel.setVisibility(View.VISIBLE);
                holder.finishLabel.setText("已\n学\n习");
                holder.finishLabel.setBackgroundColorWithTriangle(context.getResources().getColor(R.color.green_finish));
            } else {
                holder.finishLabel.setVisibility(View.VISIBLE);
                holder.finishLabel.setText("未\n完\n成");
                holder.finishLabel.setBackgroundColorWithTriangle(context.getResources().getColor(R.color.c4_7));
            }
        }
        if (homeTypeFive.isReaded()) {
            holder.tv_finish.setVisibility(View.GONE);
        } else {
            holder.tv_finish.setVisibility(View.GONE);
        }

        // Uses loadImagecourse, not loadImage, with default_cover as the placeholder.
        ImageLoaderUtils.loadImagecourse(context, homeTypeFive.getCoverImage(), holder.image, R.drawable.default_cover);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KnowledgeDetailedActivity.start(context, homeTypeFive.getPkid());
            }
        });

        // Margins are converted from dip to px. The first card gets 10dp on the left. The last
        // card gets 5dp on the left and 10dp on the right. Every other card gets 5dp on the left.
        // With a single item, the position 0 branch wins, so that card gets no right margin. Fresh
        // LayoutParams on every bind replace any margins left from the card's previous position.
        int space;
        LinearLayout.LayoutParams params;
        if (position == 0) {
            space = DensityUtils.dip2px(context, 10);//将dip转换成px
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(space, 0, 0, 0);
            holder.linear_layout.setLayoutParams(params);
        } else if (position == courses.size() - 1) {
            space = DensityUtils.dip2px(context, 10);//将dip转换成px
            int space2 = DensityUtils.dip2px(context, 5);//将dip转换成px
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(space2, 0, space, 0);
            holder.linear_layout.setLayoutParams(params);
        } else {
            space = DensityUtils.dip2px(context, 5);//将dip转换成px
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(space, 0, 0, 0);
            holder.linear_layout.setLayoutParams(params);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, since setCourses and the constructor store any reference
        // they are given.
        return courses == null ? 0 : courses.size();
    }

    /**
     * Card views are found once for each inflated layout and reused on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final View linear_layout;
        private final TextView tvIntroduce;
        private final TextView tvCountThumb;
        private final TextView tvCountWatch;
        private final TextView tv_finish;
        private final View layout;
        private final LabelTriangleView requiredLabel;
        private final LabelTriangleView finishLabel;
        private final ImageView image;


        public ViewHolder(View itemView) {
            super(itemView);
            tvCountThumb = (TextView) itemView.findViewById(R.id.tv_count_thumb);//点赞
            tvCountWatch = (TextView) itemView.findViewById(R.id.tv_count_see);//浏览数
            tvIntroduce = (TextView) itemView.findViewById(R.id.introduce);//标题
            requiredLabel = (LabelTriangleView) itemView.findViewById(R.id.label_require);
            finishLabel = (LabelTriangleView) itemView.findViewById(R.id.label_finished);
            image = (ImageView) itemView.findViewById(R.id.image);
            layout = itemView.findViewById(R.id.layout);
            tv_finish = (TextView) itemView.findViewById(R.id.tv_finished);
            linear_layout = itemView.findViewById(R.id.linear_layout);
        }
    }

}
