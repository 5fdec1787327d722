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
 * Exam records, one item_adapter_title_sub_state row each: name, time span and a state the
 * subclass picks. A tap passes the record's status, name, intro, pkid, the subclass's
 * QuestionSearchActivity type, end time, paper and row position to {@link #onRowClick}.
 */
abstract class ExamRowAdapter extends RecyclerView.Adapter<ExamRowAdapter.ViewHolder> {
    private Context context;
    private List<ExamBean> list;

    ExamRowAdapter(Context context, List<ExamBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Sets the state text of the exam's row and returns the colour resource it is shown in.
     */
    abstract int showState(ExamBean exam, TextView state);

    /**
     * The QuestionSearchActivity type a tap reports.
     */
    abstract int type();

    abstract void onRowClick(int status, String name, String tishi, int pkid, int type, long examtime, int pk_paper, int position);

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
        int color = showState(exam, holder.state);
        holder.state.setTextColor(ContextCompat.getColor(context, color));
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRowClick(exam.getExam_status(), exam.getArrange_name(), exam.getExam_intro(),
                        exam.getPkid(), type(), exam.getTimeof_end(), exam.getPk_paper(),
                        holder.getAdapterPosition());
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
}
