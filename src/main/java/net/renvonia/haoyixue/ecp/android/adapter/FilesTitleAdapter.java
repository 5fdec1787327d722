package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.TraindateinforBean;

/**
 * Files attached to a training schedule, one file name per row; a tap reports the file so the
 * screen can open it by its extension.
 */
public class FilesTitleAdapter extends RecyclerView.Adapter<FilesTitleAdapter.ViewHolder> {
    private Context context;
    private List<TraindateinforBean.DataBean.FilesDataBean> list;
    private onItemClickfiles onitemclickfiles;

    public FilesTitleAdapter(Context context, List<TraindateinforBean.DataBean.FilesDataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnitemclickfiles(onItemClickfiles onitemclickfiles) {
        this.onitemclickfiles = onitemclickfiles;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TraindateinforBean.DataBean.FilesDataBean file = list.get(position);
        holder.title.setText(file.getFilename());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemclickfiles != null) {
                    onitemclickfiles.onclick(file);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final View layout;
        private final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    public interface onItemClickfiles {
        void onclick(TraindateinforBean.DataBean.FilesDataBean filesDataBean);
    }
}
