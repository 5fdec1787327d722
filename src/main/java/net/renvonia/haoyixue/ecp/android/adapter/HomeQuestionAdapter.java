package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.ExamBean;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;

/**
 * Surveys/evaluations (mode 1) or practice papers (mode 2): name, time span and state. A tap
 * reports the record's status, name, intro, pkid, the QuestionSearchActivity type (1 survey, 5
 * practice), end time, paper and row position.
 */
public class HomeQuestionAdapter extends RecyclerView.Adapter<HomeQuestionAdapter.ViewHolder> {
    private Context context;
    private List<ExamBean> list;
    private int mode;
    private ItemClickListener listener;

    public HomeQuestionAdapter(Context context, List<ExamBean> list, int mode) {
        this.context = context;
        this.list = list;
        this.mode = mode;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_title_sub_state, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ExamBean exam = list.get(position);
        holder.title.setText(exam.getArrange_name());
        holder.sub.setText(StringUtil.timeStamp2Date(exam.getTimeof_start()) + " - "
                + StringUtil.timeStamp2Date(exam.getTimeof_end()));
        int color = R.color.adp_accent;
        if (exam.getExam_status() == 2) {
            holder.state.setText(mode == 2 ? "已答题" : "已完成");
            color = R.color.adp_green;
        } else if (mode != 2 && exam.getTimeof_end() < System.currentTimeMillis()) {
            // Practice has no deadline; surveys past their end can only be looked at.
            holder.state.setText("已过期");
            color = R.color.adp_gray;
        } else if (exam.getExam_status() == 1) {
            holder.state.setText(mode == 2 ? "答题中" : "进行中");
        } else {
            holder.state.setText(mode == 2 ? "待答题" : "待填写");
        }
        holder.state.setTextColor(ContextCompat.getColor(context, color));
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(exam.getExam_status(), exam.getArrange_name(), exam.getExam_intro(),
                            exam.getPkid(), mode == 2 ? 5 : 1, exam.getTimeof_end(), exam.getPk_paper(),
                            holder.getAdapterPosition());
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
        private final TextView state;

        ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            sub = (TextView) itemView.findViewById(R.id.tv_sub);
            state = (TextView) itemView.findViewById(R.id.tv_state);
        }
    }

    public interface ItemClickListener {
        void onClick(int status, String name, String tishi, int pkid, int type, long examtime, int pk_paper, int position);
    }
}
