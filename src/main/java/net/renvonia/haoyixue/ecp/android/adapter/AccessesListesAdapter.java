/*
 * Supplies the TitleRowAdapter base with each assessment's title through title() and turns a row
 * tap, handed to onRowClick(), into a callback carrying that item's pkid and title. Nothing is
 * reported while no listener is set.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.AssessesBean;

/**
 * The user's assessments, one title per row; a tap reports the assessment's pkid and title.
 */
public class AccessesListesAdapter extends TitleRowAdapter<AssessesBean.DataBean> {
    private int type;
    private ItemClickListener listener;

    public AccessesListesAdapter(Context context, List<AssessesBean.DataBean> list, int type) {
        super(context, list);
        this.type = type;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    String title(AssessesBean.DataBean item) {
        return item.getTitle();
    }

    @Override
    void onRowClick(AssessesBean.DataBean item, int adapterPosition) {
        // A tap before setOnItemClickListener is simply ignored instead of failing.
        if (listener != null) {
            listener.onClick(item.getPkid(), item.getTitle());
        }
    }

    public interface ItemClickListener {
        void onClick(int pkid, String title);
    }
}
