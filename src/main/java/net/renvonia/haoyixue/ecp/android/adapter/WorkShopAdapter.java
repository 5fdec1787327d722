package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.ClassManagent;

/**
 * Arrangements (surveys, exams) of a class, one name per row; a tap reports the row's
 * pk_arrange.
 */
public class WorkShopAdapter extends RecyclerView.Adapter<WorkShopAdapter.ViewHolder> {
    private Context context;
    private List<ClassManagent.DataBean.WorkShopArrange> list;
    private onItemclickarrange onitemclick;

    public WorkShopAdapter(Context context, List<ClassManagent.DataBean.WorkShopArrange> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnitemclick(onItemclickarrange onitemclick) {
        this.onitemclick = onitemclick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ClassManagent.DataBean.WorkShopArrange arrange = list.get(position);
        holder.title.setText(arrange.getArrange_name());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemclick != null) {
                    onitemclick.onclick(arrange.getPk_arrange());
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

    public interface onItemclickarrange {
        void onclick(int pk_arrange);
    }
}
