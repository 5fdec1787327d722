package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.TraindateinforBean;

/**
 * Files attached to a training schedule, one file name per row; a tap reports the file so the
 * screen can open it by its extension.
 */
public class FilesTitleAdapter extends TitleRowAdapter<TraindateinforBean.DataBean.FilesDataBean> {
    private onItemClickfiles onitemclickfiles;

    public FilesTitleAdapter(Context context, List<TraindateinforBean.DataBean.FilesDataBean> list) {
        super(context, list);
    }

    public void setOnitemclickfiles(onItemClickfiles onitemclickfiles) {
        this.onitemclickfiles = onitemclickfiles;
    }

    @Override
    String title(TraindateinforBean.DataBean.FilesDataBean item) {
        return item.getFilename();
    }

    @Override
    void onRowClick(TraindateinforBean.DataBean.FilesDataBean item, int adapterPosition) {
        if (onitemclickfiles != null) {
            onitemclickfiles.onclick(item);
        }
    }

    public interface onItemClickfiles {
        void onclick(TraindateinforBean.DataBean.FilesDataBean filesDataBean);
    }
}
