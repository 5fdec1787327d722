/*
 * Feeds the TitleRowAdapter base the arrangement name of each scheduled exam and, on a tap, hands
 * the listener only the adapter position, so the receiver must look the exam up in its own copy of
 * the list.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.AnalysisBean;

/**
 * Exams scheduled for a class, one arrangement name per row; a tap reports the row position.
 */
public class AnalysisAdapter extends TitleRowAdapter<AnalysisBean.DataBean.SchedultExamBean> {
    private onItemClick onitemclick;

    public AnalysisAdapter(Context context, List<AnalysisBean.DataBean.SchedultExamBean> list) {
        super(context, list);
    }

    public void setOnitemclick(onItemClick onitemclick) {
        this.onitemclick = onitemclick;
    }

    @Override
    String title(AnalysisBean.DataBean.SchedultExamBean item) {
        return item.getArrange_name();
    }

    @Override
    void onRowClick(AnalysisBean.DataBean.SchedultExamBean item, int adapterPosition) {
        // Taps are dropped while no listener is set.
        if (onitemclick != null) {
            onitemclick.onclick(adapterPosition);
        }
    }

    public interface onItemClick {
        void onclick(int postion);
    }
}
