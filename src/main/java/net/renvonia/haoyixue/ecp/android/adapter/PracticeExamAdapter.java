/*
 * Lists practice-exam records in a RecyclerView, one item_exam_manage row each. Each row shows the
 * person and user names, the company and code name, and a summary of how many times the person
 * practised, with the highest, lowest and average scores. ButterKnife fills the ViewHolder's
 * fields, and a click on the row's linear_all view reports the row position through the optional
 * ItemClickListener. addData appends more records to the same list and refreshes all rows.
 * setTVColor and gettimestring are helpers for blue keyword highlighting and for month-day-time
 * text.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Calendar;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.PracticBeanManage;

public class PracticeExamAdapter extends RecyclerView.Adapter<PracticeExamAdapter.ViewHolder> {

    private ItemClickListener listener;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    private Context context;

    private List<PracticBeanManage.DataBean.RecordListBean> list;

    public PracticeExamAdapter(Context context, List<PracticBeanManage.DataBean.RecordListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exam_manage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        PracticBeanManage.DataBean.RecordListBean recordListBean = list.get(position);

        // Builds the summary as one sentence. For example, times 3, max 90, min 60 and avg 75 give
        // 练习3次,最高90分，最低60分，平均75分.
        holder.tvStatusTime.setText("练习" + recordListBean.getTimes() + "次,最高" + recordListBean.getMax_score() + "分，" +
                "最低" + recordListBean.getMin_score() + "分，平均" + recordListBean.getAvg_socre() + "分");
        holder.tvNameExam.setText(recordListBean.getPsnname());
        holder.tvExamType.setText(recordListBean.getUsername());
        // Company and code name share one TextView, separated by a comma.
        holder.tvCompany.setText(recordListBean.getCorp_name() + "," + recordListBean.getCode_name());


        // position is captured at bind time, and the listener, if set, receives that index.
        holder.linear_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 给TextView中搜索关键字添加高亮显示
     */
    private void setTVColor(String string, String keyword, TextView textView) {
        // Colors the first occurrence of keyword blue. For string "abcde" and keyword "cd",
        // indexOf gives 2 and the span covers indexes 2 up to 4, with the end excluded.
        // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted right after the span take the color, while
        // text inserted right before it does not.
        SpannableStringBuilder style = new SpannableStringBuilder(string);
        int bstart = string.indexOf(keyword);

        int bend = bstart + keyword.length();
        style.setSpan(new ForegroundColorSpan(Color.BLUE), bstart, bend,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(style);
    }

    /**
     * Formats a millisecond timestamp in the device's default time zone as month 月 day 日
     * hour:minute, with the month shifted up from Calendar's zero base. For example, 5 March at
     * 14:07 local time gives 3月5日14:07. Hours are not padded.
     */
    private String gettimestring(long timeof_plan) {
        //给TextView 设置时间,做时间处理
        Calendar calendar_start = Calendar.getInstance();
        calendar_start.setTimeInMillis(timeof_plan);
        int monthofstart = calendar_start.get(Calendar.MONTH) + 1;//因为月是从0开始算的
        int dayofstart = calendar_start.get(Calendar.DATE);
        int hourofstart = calendar_start.get(Calendar.HOUR_OF_DAY);//获取时间的小时数
        int minuteofstart = calendar_start.get(Calendar.MINUTE);//获取分钟数
        // Minutes are zero-padded, so 9:05 shows as "9:05".
        return monthofstart + "月" + dayofstart + "日" + hourofstart + ":" + (minuteofstart < 10 ? "0" : "") + minuteofstart;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name_exam)
        TextView tvNameExam;
        @BindView(R.id.tv_exam_type)
        TextView tvExamType;
        @BindView(R.id.tv_status_time)
        TextView tvStatusTime;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.linear_all)
        View linear_all;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Appends to the same list object passed to the constructor, so the caller's list grows too.
     * It then redraws every row with notifyDataSetChanged rather than only the new range.
     */
    public void addData(List<PracticBeanManage.DataBean.RecordListBean> lists) {
        list.addAll(lists);
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void onClick(int i);
    }
}
