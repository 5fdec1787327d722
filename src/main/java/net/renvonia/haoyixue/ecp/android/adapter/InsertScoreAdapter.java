package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.NewChooseScoreBean;
import net.renvonia.haoyixue.ecp.android.utils.DoubleTrans;

/**
 * Values of one score item, one name and score per row; a tap reports the value's pkid, score
 * and name.
 */
public class InsertScoreAdapter extends RecyclerView.Adapter<InsertScoreAdapter.ViewHolder> {
    private Context context;
    private List<NewChooseScoreBean.DataBean> list;
    private ItemClick listener;

    public InsertScoreAdapter(Context context, List<NewChooseScoreBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemClickLisnter(ItemClick listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_title_sub, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NewChooseScoreBean.DataBean value = list.get(position);
        holder.title.setText(value.getItem_name());
        holder.sub.setText(DoubleTrans.doubleTrans(value.getValue()) + "分");
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onclick(value.getPkid(), value.getValue(), value.getItem_name());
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
        private final TextView sub;

        ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            sub = (TextView) itemView.findViewById(R.id.tv_sub);
        }
    }

    public interface ItemClick {
        void onclick(int id, double value, String item_name);
    }
}
