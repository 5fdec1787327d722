/*
 * Turns credit-point entries into ranked rows, with a layout fixed by the state passed at
 * construction. In state 0 the list is a ranking: row 0 is the current user, marked "我" on a red
 * badge and possibly null, and the later rows are numbered by position with name, percent and
 * earned/required score. Any other state lists activity points numbered from 1, each with its
 * arrangement name and a formatted date. Tapping a non-null ranking row reports pk_person and name
 * to the listener. getScore formats each float score with the unit.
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
import net.renvonia.haoyixue.ecp.android.utils.Utils;

public class LearnScoresAdapter extends RecyclerView.Adapter {


    private final Context context;
    private List<CreditPointBean.DataBean> list;
    /**
     * Fixed at construction: 0 means ranking, any other value means the activity-point list.
     */
    private int state;

    public LearnScoresAdapter(Context context, List<CreditPointBean.DataBean> list, int state) {
        this.list = list;
        this.context = context;
        this.state = state;
    }

    private OnItemClickCreditListener onItemClickCreditListener;

    public void setOnItemClickCreditListener(OnItemClickCreditListener onItemClickCreditListener) {
        this.onItemClickCreditListener = onItemClickCreditListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_jump_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        if (state == 0) {


            int resId;
            // The badge colour is set on every bind because holders are recycled: red for row 0,
            // blue for the rest.
            if (position == 0) {
                resId = R.drawable.shape_5_corner_red;
            } else {
                resId = R.drawable.shape_5_corner_blue;
            }
            viewHolder.rank.setBackgroundResource(resId);
            // Fetched before the null check; it is only dereferenced inside the non-null branch
            // for row 0.
            CreditPointBean.DataBean dataBean = list.get(position);


            if (position == 0) {//第一条写成“我”   如果没有 这里读不到数据

                viewHolder.rank.setText(String.valueOf("我"));
                // A null entry at row 0 stands for "no data for me": the name shows a placeholder
                // and the score is cleared so a recycled row keeps no old value.
                if (list.get(position) == null) {
                    viewHolder.name.setText("暂无我的数据");
                    viewHolder.score.setText("");
                } else {
                    viewHolder.name.setText(list.get(position).getPsnname());
                    viewHolder.score.setText(dataBean.getPercent() + "(" + getScore(dataBean.getGet_point()) + "/" + getScore(dataBean.getShould_point()) + ")");
                }
            } else {//其他情况
                // Row 0 is the user's own row, so the others are ranked by position itself:
                // position 1 shows "1".
                viewHolder.rank.setText(String.valueOf(position));
                viewHolder.name.setText(list.get(position).getPsnname());
                viewHolder.score.setText(dataBean.getPercent() + "(" + getScore(dataBean.getGet_point()) + "/" + getScore(dataBean.getShould_point()) + ")");
            }


        } else {//活动积分


            viewHolder.rank.setBackgroundResource(R.drawable.shape_5_corner_blue);
            // There is no user row here, so the rank is position + 1: position 0 shows "1".
            viewHolder.rank.setText(String.valueOf(position + 1));

            // The name column joins the arrangement name and the formatted get date with a comma.
            String getdateses = Utils.getdateses(list.get(position).getDateof_get());
            viewHolder.name.setText(list.get(position).getArrange_name() + "," + getdateses);
            String score = getScore(list.get(position).getPoint());
            viewHolder.score.setText(score);
        }


        // The listener is set in both modes but acts only in ranking mode on non-null entries; it
        // is called without a null check, so it must be set before rows can be tapped.
        viewHolder.relate_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((state == 0) && (list.get(position) != null)) {
                    onItemClickCreditListener.onClick(list.get(position).getPk_person(), list.get(position).getPsnname());
                }
            }
        });
    }

    /**
     * A whole float drops its fraction, so 12.0f gives "12分", while 12.5f keeps its decimal and
     * gives "12.5分".
     */
    private String getScore(float score_text) {
        String score;
        //判断是否为整数
        if (score_text % 1.0 == 0) {
            int scores = (int) score_text;
            score = scores + "分";

        } else {
            score = score_text + "分";
        }
        return score;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Called with the tapped member's pk_person and name.
     */
    public interface OnItemClickCreditListener {
        void onClick(int pkPerson, String name);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView rank;
        private final TextView name;
        private final TextView score;
        private final RelativeLayout relate_all;

        public ViewHolder(View itemView) {
            super(itemView);
            rank = (TextView) itemView.findViewById(R.id.rank);
            name = (TextView) itemView.findViewById(R.id.name);
            score = (TextView) itemView.findViewById(R.id.score);
            relate_all = (RelativeLayout) itemView.findViewById(R.id.relate_all);


        }
    }
}
