/*
 * Specialises TitleRowAdapter for class arrangements. Each row's text is the arrangement name, and
 * a tap forwards only the arrangement's pk_arrange to an optional listener, leaving out the row
 * position.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.ClassManagent;

/**
 * Arrangements (surveys, exams) of a class, one name per row; a tap reports the row's
 * pk_arrange.
 */
public class WorkShopAdapter extends TitleRowAdapter<ClassManagent.DataBean.WorkShopArrange> {
    /**
     * Optional; taps are dropped while it is null.
     */
    private onItemclickarrange onitemclick;

    public WorkShopAdapter(Context context, List<ClassManagent.DataBean.WorkShopArrange> list) {
        super(context, list);
    }

    public void setOnitemclick(onItemclickarrange onitemclick) {
        this.onitemclick = onitemclick;
    }

    @Override
    String title(ClassManagent.DataBean.WorkShopArrange item) {
        return item.getArrange_name();
    }

    @Override
    void onRowClick(ClassManagent.DataBean.WorkShopArrange item, int adapterPosition) {
        if (onitemclick != null) {
            onitemclick.onclick(item.getPk_arrange());
        }
    }

    public interface onItemclickarrange {
        void onclick(int pk_arrange);
    }
}
