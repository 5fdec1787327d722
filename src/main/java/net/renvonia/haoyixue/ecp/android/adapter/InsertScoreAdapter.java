/*
 * Fills TitleSubRowAdapter's hooks for score values. title gives the item name and sub gives the
 * value formatted by DoubleTrans.doubleTrans with "分" appended. onRowClick passes the value's
 * pkid, raw score and name to the listener when one is set.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.NewChooseScoreBean;
import net.renvonia.haoyixue.ecp.android.utils.DoubleTrans;

/**
 * Values of one score item, one name and score per row; a tap reports the value's pkid, score
 * and name.
 */
public class InsertScoreAdapter extends TitleSubRowAdapter<NewChooseScoreBean.DataBean> {
    private ItemClick listener;

    public InsertScoreAdapter(Context context, List<NewChooseScoreBean.DataBean> list) {
        super(context, list);
    }

    public void setItemClickLisnter(ItemClick listener) {
        this.listener = listener;
    }

    @Override
    String title(NewChooseScoreBean.DataBean value) {
        return value.getItem_name();
    }

    @Override
    String sub(NewChooseScoreBean.DataBean value) {
        // Only the shown text goes through DoubleTrans; the listener still gets the unformatted
        // double.
        return DoubleTrans.doubleTrans(value.getValue()) + "分";
    }

    @Override
    void onRowClick(NewChooseScoreBean.DataBean value) {
        if (listener != null) {
            // Arguments go in the order pkid, raw value, item name, matching ItemClick.onclick.
            listener.onclick(value.getPkid(), value.getValue(), value.getItem_name());
        }
    }

    public interface ItemClick {
        void onclick(int id, double value, String item_name);
    }
}
