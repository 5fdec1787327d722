/*
 * Shows each wrong question with its options, the correct answer, the user's own answer and a
 * delete control. Both answers are computed per question type during bind. Choice questions take
 * the correct letters from the options' is_true flags and the user's letters from the seqs that
 * chosenSeqs returns. True/false questions pick the true or false title of questionBool, and every
 * other type reads the first completion answer on each side. Titles come from
 * QuestionListAdapter.title, so both question lists number and tag rows alike. Delete reports the
 * row's current adapter position and leaves removing the item to the receiver.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.QustionWrongBean;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;

/**
 * The user's wrong questions: type and text, the options (choice questions), the correct answer
 * and the user's answer, with "删除", which reports the row position.
 * Question types: 0 single choice, 1 multiple choice, 2 fill-in, 4 true/false, 5 open question.
 */
public class QuestionwrongListAdapter extends RecyclerView.Adapter<QuestionwrongListAdapter.ViewHolder> {
    private Context context;
    private List<QustionWrongBean.DataBean> list;
    /**
     * Optional; while it is null, delete taps do nothing.
     */
    private onItemwrongClick linster;

    public QuestionwrongListAdapter(Context context, List<QustionWrongBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setLinster(onItemwrongClick linster) {
        this.linster = linster;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_question_wrong, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        QustionWrongBean.DataBean question = list.get(position);
        int type = question.getQuestion_type();
        holder.title.setText(QuestionListAdapter.title(position, type, question.getQuestion_content()));

        // Both answers start empty and are overwritten only when the bean holds the part needed
        // for that type.
        String correct = "";
        String mine = "";
        StringBuilder options = new StringBuilder();
        if (type == 0 || type == 1) {
            // Computed once per question, before the loop that checks every option against it.
            List<Integer> chosenSeqs = chosenSeqs(question);
            List<QustionWrongBean.DataBean.QuestionOptionsBean> optionList = question.getQuestionOptions();
            if (optionList != null) {
                for (int i = 0; i < optionList.size(); i++) {
                    QustionWrongBean.DataBean.QuestionOptionsBean option = optionList.get(i);
                    // Letters follow list order, while the user's choices are matched by seq, so
                    // an option's letter and its seq need not agree.
                    String letter = String.valueOf((char) ('A' + i));
                    if (options.length() > 0) {
                        options.append('\n');
                    }
                    options.append(letter).append(". ").append(StringUtil.getString(option.getOption_content()));
                    if (option.isIs_true()) {
                        correct += letter;
                    }
                    // Matching is by seq, not index: with option seqs 5, 7 and 9 and a chosen seq
                    // of 7, mine becomes "B".
                    if (chosenSeqs.contains(option.getSeq())) {
                        mine += letter;
                    }
                }
            }
        } else if (type == 4) {
            QustionWrongBean.DataBean.QuestionBoolBean bool = question.getQuestionBool();
            if (bool != null) {
                // A bool_answer of 1 makes the true title correct, and any other value picks the
                // false title.
                correct = bool.getBool_answer() == 1 ? bool.getTrue_title() : bool.getFalse_title();
                if (question.getStuQuestion() != null) {
                    // The user's true/false answer is used directly as a boolean, unlike
                    // bool_answer, which is compared with 1.
                    mine = question.getStuQuestion().getStu_bool_answer() ? bool.getTrue_title() : bool.getFalse_title();
                }
            }
        } else {
            // Fill-in, open questions and any other type all land here and use the first
            // completion answer.
            if (question.getQuestionCompletion1() != null) {
                correct = question.getQuestionCompletion1().getAnswer();
            }
            if (question.getStuQuestion() != null) {
                mine = question.getStuQuestion().getStu_completion1_answer();
            }
        }
        holder.options.setText(options);
        holder.options.setVisibility(options.length() > 0 ? View.VISIBLE : View.GONE);
        holder.correct.setText("正确答案：" + StringUtil.getString(correct));
        holder.mine.setText("你的答案：" + StringUtil.getString(mine));
        // The position is read from the holder when the tap happens, not captured at bind, so it
        // stays correct after rows above it are removed without a rebind.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linster != null) {
                    linster.click(holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Option seqs the user chose: the multi-choice list, or for a single choice the one seq kept
     * on the user's answer.
     */
    private List<Integer> chosenSeqs(QustionWrongBean.DataBean question) {
        // The multi-choice list wins whenever it is non-empty. The single seq on stuQuestion is
        // used only when that list is null or empty. With neither present, the result is empty and
        // no option is marked as the user's.
        List<Integer> seqs = new ArrayList<>();
        List<QustionWrongBean.DataBean.StuAnswerChoicedOptionsByStuBean> chosen = question.getStuAnswerChoicedOptionsByStu();
        if (chosen != null && chosen.size() > 0) {
            for (QustionWrongBean.DataBean.StuAnswerChoicedOptionsByStuBean option : chosen) {
                seqs.add(option.getStu_option_seq());
            }
        } else if (question.getStuQuestion() != null) {
            seqs.add(question.getStuQuestion().getStu_choice1_answer_seq());
        }
        return seqs;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The user's answer goes in tv_state and the delete control is tv_action.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView options;
        private final TextView correct;
        private final TextView mine;
        private final TextView delete;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            options = (TextView) itemView.findViewById(R.id.tv_content);
            correct = (TextView) itemView.findViewById(R.id.tv_sub);
            mine = (TextView) itemView.findViewById(R.id.tv_state);
            delete = (TextView) itemView.findViewById(R.id.tv_action);
        }
    }

    /**
     * Receives the adapter position of the row whose delete was tapped; the adapter does not
     * remove the item itself.
     */
    public interface onItemwrongClick {
        void click(int position);
    }
}
