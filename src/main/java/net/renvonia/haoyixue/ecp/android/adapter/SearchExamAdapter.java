/*
 * Lists exam names, each with a checkbox, and keeps a single selection. Tapping a row reports its
 * position to the registered listener, records that position, and redraws every row so only that
 * row shows the yellow box. The selection is kept as a plain index, and notify swaps in a new list
 * without resetting it.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.SearchExamBean;

public class SearchExamAdapter extends RecyclerView.Adapter<SearchExamAdapter.ViewHolder> {
    Context context;
    List<SearchExamBean.DataBean> list;
    onItemseachClick lisnter;
    /**
     * Index of the selected row; -1 means none, so every row starts unchecked.
     */
    int tag = -1;

    public interface onItemseachClick {
        void onclick(int position);
    }

    public void setLisnter(onItemseachClick lisnter) {
        this.lisnter = lisnter;
    }

    public SearchExamAdapter(Context context, List<SearchExamBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View inflate = LayoutInflater.from(context).inflate(R.layout.item_search_exam, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvExamname.setText(list.get(position).getCode_name());
        // Both branches set the image because a recycled holder may still show the yellow box from
        // another row.
        if (position != tag) {
            holder.imgCheck.setImageResource(R.drawable.checkbox_un);
        } else {
            holder.imgCheck.setImageResource(R.drawable.checkbox_yellow);
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before the selection changes and without a null check, so
                // setLisnter must be called before rows can be tapped. Example: tapping row 2 and
                // then row 4 sets tag to 4, and the full refresh turns row 2 back to the empty
                // box.
                lisnter.onclick(position);
                tag = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_check)
        ImageView imgCheck;
        @BindView(R.id.tv_examname)
        TextView tvExamname;
        @BindView(R.id.layout)
        View layout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps tag unchanged, so the row at the same index in the new list appears selected.
     */
    public void notify(List<SearchExamBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
