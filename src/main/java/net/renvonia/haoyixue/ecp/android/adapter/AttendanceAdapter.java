package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.AttendanceBean;

/**
 * Sessions of a class whose attendance can be looked at, one title per row; a tap reports the
 * row position.
 */
public class AttendanceAdapter extends TitleRowAdapter<AttendanceBean.DataBean.RecordListBean> {
    private OnitemClicks onitemClicks;

    public AttendanceAdapter(Context context, List<AttendanceBean.DataBean.RecordListBean> list) {
        super(context, list);
    }

    public void setOnitemClicks(OnitemClicks onitemClicks) {
        this.onitemClicks = onitemClicks;
    }

    @Override
    String title(AttendanceBean.DataBean.RecordListBean item) {
        return item.getTitle();
    }

    @Override
    void onRowClick(AttendanceBean.DataBean.RecordListBean item, int adapterPosition) {
        if (onitemClicks != null) {
            onitemClicks.click(adapterPosition);
        }
    }

    public interface OnitemClicks {
        void click(int position);
    }
}
