/*
 * Shows exam records as RecyclerView rows with a person's name, a user name, a status line and a
 * company line. onBindViewHolder maps the record's exam status to a status word and a sentence of
 * times built by gettimestring. It colours the status word through setTVColor, joins company, code
 * and exam number with initExamData, and wires the row to the ItemClickListener from setListener.
 * addData appends to the list the adapter was built with and refreshes every row.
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
import net.renvonia.haoyixue.ecp.android.bean.ExamBeanManage;

/**
 * 考试管理
 */

public class ExamManageAdapter extends RecyclerView.Adapter<ExamManageAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference from the constructor, so addData appends to the caller's list object, and
     * changes the caller makes show on the next bind.
     */
    private List<ExamBeanManage.DataBean.PersonlistBean.RecordListBean> list;
    private ItemClickListener listener;

    public ExamManageAdapter(Context context, List<ExamBeanManage.DataBean.PersonlistBean.RecordListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ExamManageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exam_manage, parent, false);
        return new ExamManageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ExamBeanManage.DataBean.PersonlistBean.RecordListBean recordListBean = list.get(position);
        int status = recordListBean.getExam_status();
        // These starting values stay for any status outside 0 to 5. Status 0 shows only the status
        // word, 2 and 4 add both start and hand-in times, and 1, 3 and 5 add only the start time.
        String stringstatus = "答题中";
        String stringall = "答题中，8月1日14:09开始,17点交卷";
        if (status == 5) {
            stringstatus = "所有";
            stringall = stringstatus + "," + gettimestring(recordListBean.getTimeof_exam_start()) + "开始";
        } else if (status == 0) {
            stringstatus = "未答题";
            stringall = stringstatus;
        } else if (status == 1) {
            stringstatus = "答题中";
            stringall = stringstatus + "," + gettimestring(recordListBean.getTimeof_exam_start()) + "开始";
        } else if (status == 2) {
            stringstatus = "已完成";
            stringall = stringstatus + ","
                    + gettimestring(recordListBean.getTimeof_exam_start()) + "开始,"
                    + gettimestring(recordListBean.getTimeof_exam_end()) + "交卷";
        } else if (status == 3) {
            stringstatus = "中途退出";
            stringall = stringstatus + "," + gettimestring(recordListBean.getTimeof_exam_start()) + "开始";
        } else if (status == 4) {
            stringstatus = "已阅卷";
            stringall = stringstatus + ","
                    + gettimestring(recordListBean.getTimeof_exam_start()) + "开始,"
                    + gettimestring(recordListBean.getTimeof_exam_end()) + "交卷";
        }
        // Each sentence begins with its status word, so the coloured span starts at index 0; for
        // example, status 2 colours the first three characters.
        setTVColor(stringall, stringstatus, holder.tvStatusTime);
        holder.tvNameExam.setText(recordListBean.getPsnname());
        holder.tvExamType.setText(recordListBean.getUsername());
        String companyText = initExamData(recordListBean.getCorp_name(),
                recordListBean.getCode_name(),
                recordListBean.getExam_number());
        holder.tvCompany.setText(companyText);
        holder.linear_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound, not the holder's current
                // adapter position.
                listener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, through
     * ExamManageAdapter$ViewHolder_ViewBinding, which finds each id in the inflated
     * item_exam_manage row.
     */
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
     * Colours the first occurrence of status inside text with #4A90E2. With
     * SPAN_EXCLUSIVE_INCLUSIVE, text inserted right at the span's end would also take the colour.
     */
    private void setTVColor(String text, String status, TextView tv) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        int bstart = text.indexOf(status);
        int bend = bstart + status.length();
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#4A90E2")),
                bstart, bend,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(style);
    }

    /**
     * Formats the time in the device's default time zone. Minutes are zero-padded, so 14:05
     * shows as "14:05", and month is shifted from Calendar's 0-based value.
     */
    private String gettimestring(long time) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(time);
        int month = instance.get(Calendar.MONTH) + 1;
        int day = instance.get(Calendar.DAY_OF_MONTH);
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        int minute = instance.get(Calendar.MINUTE);
        // Hours are not padded, so 9:05 on 1 August becomes "8月1日9:05".
        return month + "月" + day + "日" + hour + ":" + (minute < 10 ? "0" : "") + minute;
    }

    /**
     * notifyDataSetChanged rebinds every row, not only the appended range.
     */
    public void addData(List<ExamBeanManage.DataBean.PersonlistBean.RecordListBean> recordList) {
        list.addAll(recordList);
        notifyDataSetChanged();
    }

    /**
     * 得到考试数据
     */
    private String initExamData(String corp_name, String code_name, String exam_number) {
        // Joins the non-null parts with commas and puts the 考号 label before the exam number. For
        // example, corp "A", code null and number "12" give "A,考号12"; code "B" alone gives "B";
        // all null give an empty string.
        String corpstring;
        if (corp_name == null) {
            corpstring = "";
        } else {
            corpstring = corp_name;
        }

        String codestring;
        if (code_name == null) {
            codestring = "";
        } else {
            if (corp_name == null) {
                codestring = code_name;
            } else {
                codestring = "," + code_name;
            }
        }

        String numberstring;
        if (exam_number == null) {
            numberstring = "";
        } else {
            if (corp_name == null && code_name == null) {
                numberstring = "考号" + exam_number;
            } else {
                numberstring = ",考号" + exam_number;
            }
        }
        return corpstring + codestring + numberstring;
    }

    /**
     * Receives the bound row position when a row's linear_all area is tapped.
     */
    public interface ItemClickListener {
        void onClick(int position);
    }
}
