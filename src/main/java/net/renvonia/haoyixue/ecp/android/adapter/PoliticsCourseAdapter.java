/*
 * Lists required courses. Each row shows a numbered title, an end date from
 * StringUtil.timeStamp2Date, a cover image with a default, and a mark shown only for unfinished
 * courses. Tapping a row opens RequiredCourseDetailedActivity with the course's id and the same
 * title.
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
import net.renvonia.haoyixue.ecp.android.bean.RequiredCourse;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;

public class PoliticsCourseAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<RequiredCourse> courses;

    public PoliticsCourseAdapter(Context context, List<RequiredCourse> courses) {
        this.context = context;
        this.courses = courses;
    }

    /**
     * Only swaps the list reference. Nothing here notifies the RecyclerView, so the rows change
     * when it next rebinds.
     */
    public void setCourses(List<RequiredCourse> courses) {
        this.courses = courses;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_required_course_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final RequiredCourse course = courses.get(position);
        // The title is 必修课, then the sequence number, a full-width colon and the name; seq 2 with
        // name X gives 必修课2：X. The same string is passed to the detail screen.
        final String courseName = "必修课" + course.getSeq() + "：" + course.getCourseName();
        viewHolder.courseName.setText(courseName);
        viewHolder.endTime.setText( StringUtil.timeStamp2Date(course.getEndTime()));
        // Only finished == 1 hides the mark; 0 or any other value shows it.
        int visibility = course.getFinished()==1 ? View.GONE : View.VISIBLE;
        viewHolder.mark.setVisibility(visibility);
        ImageLoaderUtils.loadImage(context,course.getCoverImage(),viewHolder.imageView,R.drawable.default_party_course_corver);
        // course and courseName are final locals, so each row's click opens that row's course with
        // that row's title.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequiredCourseDetailedActivity.startActivity(context,course.getPkid(),courseName);
            }
        });
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        private final ImageView imageView;
        private final TextView courseName;
        private final TextView endTime;
        private final View layout;
        private final View mark;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            courseName = (TextView) itemView.findViewById(R.id.name);
            endTime = (TextView) itemView.findViewById(R.id.time);
            layout = itemView.findViewById(R.id.layout);
            mark = itemView.findViewById(R.id.mark_text);
        }
    }
}
