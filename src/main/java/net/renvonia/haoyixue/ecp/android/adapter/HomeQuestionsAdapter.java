/*
 * Fills ExamRowAdapter's hooks for exams. showState picks each row's state text and colour, and
 * type() fixes the reported type at 0. onRowClick forwards the tap's values to the listener set by
 * setOnItemClickListener and drops them when none is set.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.ExamBean;

/**
 * Exams: name, time span and state (deadline judged by the server time sys_time). A tap reports
 * the record's status, name, intro, pkid, type 0 (exam), end time, paper and row position.
 */
public class HomeQuestionsAdapter extends ExamRowAdapter {
    private ItemClickListener listener;

    public HomeQuestionsAdapter(Context context, List<ExamBean> list) {
        super(context, list);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    int showState(ExamBean exam, TextView state) {
        // Accent is the default for the in-progress, scoring and pending states; only done (green)
        // and expired (gray) replace it.
        int color = R.color.adp_accent;
        // The checks run in order: status 2 beats an expired deadline, and the deadline beats
        // statuses 6 and 1. Example: status 1 with timeof_end 1000 and sys_time 2000 shows "已过期",
        // but with sys_time 500 it shows "答题中".
        if (exam.getExam_status() == 2) {
            state.setText("已答题");
            color = R.color.adp_green;
        } else if (exam.getTimeof_end() < exam.getSys_time()) {
            state.setText("已过期");
            color = R.color.adp_gray;
        } else if (exam.getExam_status() == 6) {
            state.setText("算分中");
        } else if (exam.getExam_status() == 1) {
            state.setText("答题中");
        } else {
            state.setText("待答题");
        }
        // The caller applies this colour resource to the state text.
        return color;
    }

    @Override
    int type() {
        return 0;
    }

    @Override
    void onRowClick(int status, String name, String tishi, int pkid, int type, long examtime, int pk_paper, int position) {
        if (listener != null) {
            listener.onClick(status, name, tishi, pkid, type, examtime, pk_paper, position);
        }
    }

    public interface ItemClickListener {
        void onClick(int status, String name, String tishi, int pkid, int type, long examtime, int pk_paper, int position);
    }
}
