package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.AssessesInformationBean;

/**
 * Questions each scored with a slider from 0 to its max_score. The slider starts at my_score;
 * when the finger lifts, the new score is kept in the bean and passed to {@link #onScored}.
 * Shared by {@link AccessesInformationAdapter} and {@link AppraiseAdapter}, which report it to
 * their own listeners.
 */
abstract class ScoreQuestionAdapter extends RecyclerView.Adapter<ScoreQuestionAdapter.ViewHolder> {
    private Context context;
    private List<AssessesInformationBean.DataBean> list;
    private int type;

    ScoreQuestionAdapter(Context context, List<AssessesInformationBean.DataBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    /**
     * A score the finger set on the question pkid in the row at adapterPosition.
     */
    abstract void onScored(int pkid, int score, int adapterPosition);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_score_question, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AssessesInformationBean.DataBean bean = list.get(position);
        holder.title.setText((position + 1) + "、" + bean.getTitle());
        // The listener is removed first so that setting the saved score does not report a change.
        holder.seekBar.setOnSeekBarChangeListener(null);
        holder.seekBar.setMax(bean.getMax_score());
        holder.seekBar.setProgress(bean.getMy_score());
        holder.score.setText(bean.getMy_score() + "分");
        holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                holder.score.setText(progress + "分");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                bean.setMy_score(seekBar.getProgress());
                onScored(bean.getPkid(), seekBar.getProgress(), holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final SeekBar seekBar;
        private final TextView score;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            seekBar = (SeekBar) itemView.findViewById(R.id.seek_score);
            score = (TextView) itemView.findViewById(R.id.tv_score);
        }
    }
}
