/*
 * Binds each Test.DataBean to an exam row. app_status picks the icon, status label and text
 * colours, and a row whose timeof_end lies before its sys_time is shown as expired whatever its
 * status. Start and end times are formatted from milliseconds in the device's default time zone
 * and written back into the bean before display. Tapping a row passes the bean's pkid and the bean
 * itself to the registered ItemClickListener. type decides only which id is stored as the row's
 * tag.
 */
package net.renvonia.haoyixue.ecp.android.activity.oldexam;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.utils.DoubleTrans;

public class ExamOldAdapter extends RecyclerView.Adapter<ExamOldAdapter.ViewHolder> {

    /**
     * Must not be null, since getItemCount reads its size. setTestData replaces it without
     * notifying, so callers must call notifyDataSetChanged afterwards, as ExamOldActivity does.
     */
    private List<Test.DataBean> test;
    private Context context;
    /**
     * May stay null, in which case clicks are ignored.
     */
    private ItemClickListener listener;
    /**
     * 0 tags each row with pkid and any other value tags it with pk_arrange; ExamOldActivity
     * passes 0.
     */
    private int type;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        listener = itemClickListener;
    }


    public interface ItemClickListener {
        void itemClick(int pkid, Test.DataBean bean);
    }

    public ExamOldAdapter(Context context, List<Test.DataBean> test,int type) {
        this.test = test;
        this.context = context;
        this.type = type;
    }

    @Override
    public ExamOldAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_exam_old, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Test.DataBean bean = test.get(position);
        // Formatting writes into the bean, so each bind overwrites start_time and end_time from
        // the millisecond fields.
        bean.setStart_time(getStringTime(bean.getTimeof_start()));
        bean.setEnd_time(getStringTime(bean.getTimeof_end()));

        // 获取资源
        Resources resources = context.getResources();

        int imageId = 0;
        String progressStr = "";

        // 颜色资源 id
        int nameColor = 0;
        int scoreColor = 0;
        int timeStartColor = 0;
        int timeEndColor = 0;
        // The status must be non-null, since a switch on a null String throws
        // NullPointerException. Statuses "0" and "1" highlight the name and end time, "2" and "3"
        // grey everything, and any other value shows "错误" with c3_1 for the name and scores.
        switch (bean.getApp_status()) {
            case "0": // 待测试
                imageId = R.drawable.test_todo;
                progressStr = "待答题";
                // 颜色
                nameColor = R.color.labelBgColor;
                scoreColor = R.color.c3_4;
                timeStartColor = R.color.c3_4;
                timeEndColor = R.color.labelBgColor;
                break;
            case "1": // 答题中
                imageId = R.drawable.test_doing;
                progressStr = "答题中";
                // 颜色
                nameColor = R.color.labelBgColor;
                scoreColor = R.color.c3_4;
                timeStartColor = R.color.c3_4;
                timeEndColor = R.color.labelBgColor;
                break;
            case "2": // 已答题
                imageId = R.drawable.test_done;
                progressStr = "已答题";
                // 颜色
                nameColor = R.color.c3_2;
                scoreColor = R.color.c3_2;
                timeStartColor = R.color.c3_2;
                timeEndColor = R.color.c3_2;
                break;
            case "3": // 已过期
                imageId = R.drawable.test_expired;
                progressStr = "已过期";
                // 颜色
                nameColor = R.color.c3_2;
                scoreColor = R.color.c3_2;
                timeStartColor = R.color.c3_2;
                timeEndColor = R.color.c3_2;
                break;
            default: // 错误
                imageId = R.drawable.test_expired;
                progressStr = "错误";
                // 颜色
                nameColor = R.color.c3_1;
                scoreColor = R.color.c3_1;
                timeStartColor = R.color.c3_2;
                timeEndColor = R.color.c3_2;
                break;
        }
        //已过期

        if (bean.getTimeof_end() < bean.getSys_time()) {
            // Runs when timeof_end is strictly before sys_time and overrides the switch: with
            // timeof_end 1000 and sys_time 2000 even status "0" shows the expired icon and grey
            // text, while equal values do not count as expired.
            imageId = R.drawable.test_expired;
            progressStr = "已过期";
            // 颜色
            nameColor = R.color.c3_2;
            scoreColor = R.color.c3_2;
            timeStartColor = R.color.c3_2;
            timeEndColor = R.color.c3_2;
        }

        holder.timeLength.setText(bean.getExam_length() + "");
        holder.timeLength.setTextColor(resources.getColor(scoreColor));

        holder.sumScore.setText(DoubleTrans.doubleTrans(bean.getSum_score()) + "");
        holder.sumScore.setTextColor(resources.getColor(scoreColor));

        holder.passScore.setText(DoubleTrans.doubleTrans(bean.getPass_score()) + "");
        holder.passScore.setTextColor(resources.getColor(scoreColor));

        holder.myScore.setText(DoubleTrans.doubleTrans(bean.getScore()));
        holder.myScore.setTextColor(resources.getColor(scoreColor));

        holder.name.setText(bean.getTitle());
        holder.name.setTextColor(resources.getColor(nameColor));

        holder.progress.setText(progressStr);
        holder.progress.setTextColor(resources.getColor(nameColor));

        holder.image.setImageResource(imageId);
        holder.timeStart.setText(bean.getStart_time());
        holder.timeStart.setTextColor(resources.getColor(timeStartColor));
        holder.timeEnd.setText(bean.getEnd_time());
        holder.timeEnd.setTextColor(resources.getColor(timeEndColor));
        // The tag follows type, but the click below always passes pkid.
        holder.layout.setTag(type == 0 ?  bean.getPkid() : bean.getPk_arrange());

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.itemClick(bean.getPkid(),bean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return test.size();
    }

    public void setTestData(List<Test.DataBean> test) {
        this.test = test;
    }


    /**
     * Looks up every child view once per row, so later binds reuse them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView myScore;
        private final ImageView image;
        private final TextView name;
        private final TextView passScore;
        private final TextView progress;
        private final TextView sumScore;
        private final TextView timeEnd;
        private final TextView timeLength;
        private final TextView timeStart;
        private final View layout;

        public ViewHolder(View itemView) {
            super(itemView);
            myScore = itemView.findViewById(R.id.my_score);
            image = itemView.findViewById(R.id.test_mark);
            name = itemView.findViewById(R.id.test_name);
            passScore = itemView.findViewById(R.id.test_pass_score);
            progress = itemView.findViewById(R.id.test_progress);
            sumScore = itemView.findViewById(R.id.test_sum_score);
            timeEnd = itemView.findViewById(R.id.test_time_end);
            timeLength = itemView.findViewById(R.id.test_time_length);
            timeStart = itemView.findViewById(R.id.test_time_start);
            layout = itemView.findViewById(R.id.layout);
        }
    }

    /**
     * Formats as year年month月day H:mm:ss in the default time zone. Calendar months start at 0,
     * hence the +1. Minutes and seconds are zero-padded and hours are not, so hour 9, minute 7,
     * second 3 gives "9:07:03".
     */
    private String getStringTime(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        return year + "年" + month + "月" + dayOfMonth + " " +
                hourOfDay + ":" + (minute < 10 ? "0" : "") + minute + ":" + (second < 10 ? "0" : "") + second;
    }

}
