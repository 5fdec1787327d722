package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.JobTypeBean;

/**
 * Job types (or menu entries built as job types), one code_name per row; a tap reports the
 * row's bean.
 */
public class JobTypeAdapter extends TitleRowAdapter<JobTypeBean.DataBean> {
    private ItemClickListener listener;

    public JobTypeAdapter(Context context, List<JobTypeBean.DataBean> list) {
        super(context, list);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    String title(JobTypeBean.DataBean item) {
        return item.getCode_name();
    }

    @Override
    void onRowClick(JobTypeBean.DataBean item, int adapterPosition) {
        if (listener != null) {
            listener.onclick(item);
        }
    }

    public interface ItemClickListener {
        void onclick(JobTypeBean.DataBean dataBean);
    }
}
