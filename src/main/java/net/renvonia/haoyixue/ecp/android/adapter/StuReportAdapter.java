/*
 * Shows a ranked list of student records, one row each, with rank, name, user name, course and
 * exam counts, points and avatar. Views are found by ButterKnife when each ViewHolder is created,
 * and binding only fills them from the record at the same position.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.StudentReport;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.widget.CircularImageView;

public class StuReportAdapter extends RecyclerView.Adapter<StuReportAdapter.ViewHolder> {

    Context context;
    /**
     * Read at bind and count time and never null-checked, so it must be non-null when the adapter
     * is attached.
     */
    List<StudentReport.DataBean.PersonPageBean.RecordListBean> list;

    public StuReportAdapter(Context context, List<StudentReport.DataBean.PersonPageBean.RecordListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public StuReportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(context).inflate(R.layout.layout_student_report_item,parent,false);
        return new StuReportAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StuReportAdapter.ViewHolder holder, int position) {
        StudentReport.DataBean.PersonPageBean.RecordListBean bean = list.get(position);
        holder.name.setText(bean.getPsnname());
        holder.introduce.setText(bean.getUsername());
        // Rank is the one-based position, e.g. position 0 shows "1" and position 4 shows "5".
        holder.ranking.setText(String.valueOf(position + 1));
        int color;
        // Only the top row gets the red background and, further down, the visible mark; both
        // branches are set because recycled rows would otherwise keep the first row's look.
        if(position == 0){
            color = R.drawable.shape_5_corner_red;
        }else{
            color = R.drawable.shape_5_corner_orange;
        }
        holder.ranking.setBackgroundResource(color);
        holder.finishCourseCount.setText(String.valueOf(bean.getCourse_count()));
        holder.finishTestCount.setText(String.valueOf(bean.getExam_count()));
        holder.testPoint.setText(String.valueOf(bean.getPoint()));
        if(position == 0){
            holder.mark.setVisibility(View.VISIBLE);
        }else{
            holder.mark.setVisibility(View.GONE);
        }
        // The avatar is loaded into a circular view with the male avatar as placeholder.
        ImageLoaderUtils.loadCircleImageIntoCircle(context,bean.getImg_url(),R.mipmap.avartar_male,holder.headImag);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.mark)
        FrameLayout mark;
        @BindView(R.id.ranking)
        TextView ranking;
        @BindView(R.id.head_imag)
        CircularImageView headImag;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.introduce)
        TextView introduce;
        @BindView(R.id.finish_course_count)
        TextView finishCourseCount;
        @BindView(R.id.finish_test_count)
        TextView finishTestCount;
        @BindView(R.id.test_point)
        TextView testPoint;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated
            // StuReportAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this,view);
        }
    }
}
