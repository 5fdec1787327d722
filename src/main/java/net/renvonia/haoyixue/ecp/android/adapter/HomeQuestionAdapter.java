package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.ExamBean;

/**
 * Surveys/evaluations (mode 1) or practice papers (mode 2): name, time span and state. A tap
 * reports the record's status, name, intro, pkid, the QuestionSearchActivity type (1 survey, 5
 * practice), end time, paper and row position.
 */
public class HomeQuestionAdapter extends ExamRowAdapter {
    private int mode;
    private ItemClickListener listener;

    public HomeQuestionAdapter(Context context, List<ExamBean> list, int mode) {
        super(context, list);
        this.mode = mode;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    int showState(ExamBean exam, TextView state) {
        int color = R.color.adp_accent;
        if (exam.getExam_status() == 2) {
            state.setText(mode == 2 ? "已答题" : "已完成");
            color = R.color.adp_green;
        } else if (mode != 2 && exam.getTimeof_end() < System.currentTimeMillis()) {
            // Practice has no deadline; surveys past their end can only be looked at.
            state.setText("已过期");
            color = R.color.adp_gray;
        } else if (exam.getExam_status() == 1) {
            state.setText(mode == 2 ? "答题中" : "进行中");
        } else {
            state.setText(mode == 2 ? "待答题" : "待填写");
        }
        return color;
    }

    @Override
    int type() {
        return mode == 2 ? 5 : 1;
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
