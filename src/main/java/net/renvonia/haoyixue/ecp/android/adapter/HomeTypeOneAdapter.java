/*
 * Binds required-course items into rows showing a numbered title, a cover image and a mark that is
 * hidden once the course is finished. Tapping the cover opens RequiredCourseDetailedActivity with
 * the course's pkid and the same numbered title that the row displays.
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
import net.renvonia.haoyixue.ecp.android.activity.requiredcourse.detail.RequiredCourseDetailedActivity;
import net.renvonia.haoyixue.ecp.android.bean.HomeTypeOne;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;

public class HomeTypeOneAdapter extends RecyclerView.Adapter {
    private List<HomeTypeOne> coursesBean;

    private Context context;//上下文对象

    public HomeTypeOneAdapter(List<HomeTypeOne> coursesBean, Context context) {
        this.coursesBean = coursesBean;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //将布局文件转化为view对象
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_variable_type_one, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HomeTypeOne coursesBean = this.coursesBean.get(position);
        final String courseName = coursesBean.getCourseName();
        final int seq = coursesBean.getSeq();
        ViewHolder viewHolder = (ViewHolder) holder;
        // The title joins a fixed prefix, the sequence number, a full-width colon and the course
        // name. For example, seq 3 gives the prefix, then 3, then the colon and the name.
        viewHolder.introduce.setText("必修课" + seq + "：" + courseName);
        int visibility;
        // Only a finished value of exactly 1 hides the mark. A value of 0, 2 or anything else
        // shows it.
        if (coursesBean.getFinished() == 1) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        viewHolder.mark.setVisibility(visibility);
        ImageLoaderUtils.loadImage(context, coursesBean.getCoverImage(), viewHolder.tagImageView, R.drawable.default_party_course_corver);
        viewHolder.tagImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the title from the captured seq and courseName, so the detail screen
                // receives the same text as the row.
                RequiredCourseDetailedActivity.startActivity(HomeTypeOneAdapter.this.context, coursesBean.getPkid(),"必修课" + seq + "：" + courseName);
            }
        });

    }

    @Override
    public int getItemCount() {
        return coursesBean.size();
    }

    /**
     * Holds the title, cover and mark views, found once in each inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView introduce;
        private final ImageView tagImageView;
        private final View mark;


        public ViewHolder(View itemView) {
            super(itemView);
            introduce = (TextView) itemView.findViewById(R.id.introduce);//标题
            tagImageView = (ImageView) itemView.findViewById(R.id.image_with_mark);
            mark = itemView.findViewById(R.id.mark_text);
        }
    }

    public interface ItemClickListener {
        void typeOneItemClick(long pkid, String title);
    }
}
