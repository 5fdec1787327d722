/*
 * Lists survey records in a RecyclerView, one item_post_survey row each. Each row shows the
 * arrangement name and the start and end times, each formatted by Utils.getdate and joined with "
 * - ". ButterKnife fills the ViewHolder's fields from their @BindView ids. A click on a row's
 * linear_onclick layout reports the row position through the onItemClickpost callback set with
 * setOnitemclick.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.PostSurveyBean;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

public class  PostSurveyAdapter extends RecyclerView.Adapter<PostSurveyAdapter.ViewHolder> {
    Context context;
    List<PostSurveyBean.DataBean.RecordListBean> list;


    public PostSurveyAdapter(Context context, List<PostSurveyBean.DataBean.RecordListBean> list) {
        this.context = context;
        this.list = list;
    }



    public interface  onItemClickpost{
        void onclick(int position);
    }
    onItemClickpost onitemclick;
    public void setOnitemclick(onItemClickpost onitemclick){
        this.onitemclick=onitemclick;

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_post_survey, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        PostSurveyBean.DataBean.RecordListBean recordListBean = list.get(position);
        holder.tvSurveyname.setText(recordListBean.getArrange_name());
        holder.tvSurveytime.setText(Utils.getdate(recordListBean.getTimeof_start()) + " - " + Utils.getdate(recordListBean.getTimeof_end()));
        // The listener is replaced on every bind, so a recycled holder reports the position it was
        // last bound to. onitemclick is invoked without a null check, so setOnitemclick has to run
        // before rows can be clicked.
        holder.linearOnclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onitemclick.onclick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_surveyname)
        TextView tvSurveyname;
        @BindView(R.id.tv_surveytime)
        TextView tvSurveytime;
        @BindView(R.id.linear_onclick)
        LinearLayout linearOnclick;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
