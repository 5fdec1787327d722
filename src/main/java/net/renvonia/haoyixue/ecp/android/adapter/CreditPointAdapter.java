/*
 * Shows a ranked list with one badge, name and score per row, in one of two layouts chosen by
 * state. With state 0 it lists people: row 0 is the current user, with a red badge reading "我",
 * and may be null; the other rows are ranked from 1 with blue badges. With any other state it
 * lists courses numbered from 1. In state 0 only, tapping a non-null row sends that person's
 * pk_person and name to the registered listener.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.CreditPointBean;

public class CreditPointAdapter  extends RecyclerView.Adapter {
    private   List<CreditPointBean.DataBean> list;
    private  final Context context;
    /**
     * 0 selects the person ranking with the user row first; any other value selects the course
     * ranking.
     */
    private int state;
    public CreditPointAdapter(Context context, List<CreditPointBean.DataBean> list, int state) {
        this.list = list;
        this.context=context;
        this.state=state;
    }

    public interface OnItemClickCreditListener{
        void onClick(int pk_person,String name);
    }

    private OnItemClickCreditListener onItemClickCreditListener;

    public void setOnItemClickCreditListener(OnItemClickCreditListener onItemClickCreditListener){
        this.onItemClickCreditListener=onItemClickCreditListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jump_list, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
       final ViewHolder viewHolder= (ViewHolder) holder;

        if(state==0){

            // Red marks the user row, blue marks every other row.
            viewHolder.rank.setBackgroundResource(position==0?R.drawable.shape_5_corner_red:R.drawable.shape_5_corner_blue);

            if(position==0){
                viewHolder.rank.setText(String.valueOf("我"));
                // A null entry is only expected at position 0, where a placeholder replaces the
                // user's own data.
                if(list.get(position)==null){
                    viewHolder.name.setText("暂无我的数据");
                    viewHolder.score.setText("");
                }else {
                    viewHolder.name.setText(list.get(position).getPsnname());
                    String score =getScore(list.get(position).getStudy_score());
                    viewHolder.score.setText(score);
                }
            }else {
                // Row 0 is taken by the user, so the person at position 1 shows rank 1.
                viewHolder.rank.setText(String.valueOf(position));
                // The source name is appended only when it is non-null and non-empty, giving
                // "Name(Source)".
                if(list.get(position).getSource_name()!=null&&!list.get(position).getSource_name().equals("")){
                    viewHolder.name.setText(list.get(position).getPsnname()+"("+list.get(position).getSource_name()+")");
                }else {
                    viewHolder.name.setText(list.get(position).getPsnname());
                }

               String score =getScore(list.get(position).getStudy_score());
                viewHolder.score.setText(score);
            }
        }else {
            viewHolder.rank.setBackgroundResource(R.drawable.shape_5_corner_blue);
            // The course list has no user row, so ranks start at 1 for position 0.
            viewHolder.rank.setText(String.valueOf(position+1));
            viewHolder.name.setText(list.get(position).getCourse_name());
           String score =getScore(list.get(position).getStudy_score());
            viewHolder.score.setText(score);
        }

        viewHolder.relate_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only person rows react to taps. The listener must be set beforehand, since it is
                // called without a null check.
                if(state==0) {
                    if(list.get(position)!=null)
                    onItemClickCreditListener.onClick(list.get(position).getPk_person(), list.get(position).getPsnname());
                }
            }
        });
    }

    /**
     * A zero fractional part (ff % 1) prints the score as an int: 12.0 becomes "12分", while 12.5
     * keeps its decimal as "12.5分".
     */
    private String getScore(float ff) {
        float i2=ff%1;
        String score ="";
        if(i2==0){
         int i= (int) ff;
         score =i+"分";
        }else {
          score= ff+"分";
        }
        return score;
    }

    @Override
    public  int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        private final TextView rank;
        private final TextView name;
        private final TextView score;
        private final RelativeLayout relate_all;

        public ViewHolder(View itemView) {
            super(itemView);
            rank =itemView.findViewById(R.id.rank);
            name =itemView.findViewById(R.id.name);
            score = itemView.findViewById(R.id.score);
            relate_all = itemView.findViewById(R.id.relate_all);
        }
    }
}
