/*
 * Renders each question as a read-only row: a numbered title with a type tag, lettered options for
 * choice questions, the correct answer and the feedback text. For single and multiple choice
 * questions that carry an options list, the correct answer is rebuilt from the options' is_true
 * flags, and true_answer is ignored. Every other type shows true_answer as given. The static title
 * helper is package-visible so the wrong-question list builds titles the same way.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.bean.SupplyQuestionListBean;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;

/**
 * The user's feedback on the questions of a paper: question type and text, its options (choice
 * questions), the correct answer and the feedback text. Read only.
 * Question types: 0 single choice, 1 multiple choice, 2 fill-in, 4 true/false, 5 open question.
 */
public class QuestionListAdapter extends RecyclerView.Adapter<QuestionListAdapter.ViewHolder> {
    private Context context;
    private List<SupplyQuestionListBean.DataBean> list;

    public QuestionListAdapter(Context context, List<SupplyQuestionListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_question, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SupplyQuestionListBean.DataBean question = list.get(position);
        int type = question.getQuestion_type();
        holder.title.setText(title(position, type, question.getQuestion_content()));

        // This is the default answer for fill-in, true/false and open questions; choice questions
        // that have options replace it below.
        String correct = StringUtil.getString(question.getTrue_answer());
        StringBuilder options = new StringBuilder();
        List<SupplyQuestionListBean.DataBean.OptionsBean> optionList = question.getOptions();
        // A choice question with a null options list keeps true_answer and shows no option lines.
        if ((type == 0 || type == 1) && optionList != null) {
            // The answer is cleared so that only the letters of options flagged is_true remain;
            // with the first and third options true it becomes "AC".
            correct = "";
            for (int i = 0; i < optionList.size(); i++) {
                SupplyQuestionListBean.DataBean.OptionsBean option = optionList.get(i);
                // Letters follow the option's index in the list: index 0 is A, index 1 is B.
                String letter = String.valueOf((char) ('A' + i));
                // The newline goes before every option except the first, so the text has no
                // trailing blank line.
                if (options.length() > 0) {
                    options.append('\n');
                }
                options.append(letter).append(". ").append(StringUtil.getString(option.getOption_content()));
                if (option.isIs_true()) {
                    correct += letter;
                }
            }
        }
        holder.options.setText(options);
        // Non-choice questions leave options empty, so the view is hidden rather than showing a
        // blank line.
        holder.options.setVisibility(options.length() > 0 ? View.VISIBLE : View.GONE);
        holder.correct.setText("正确答案：" + correct);
        holder.feedback.setText("我的反馈：" + StringUtil.getString(question.getFeedbak()));
    }

    /**
     * The row's question line: number, type name and the question text without its HTML. Also
     * used by QuestionwrongListAdapter.
     */
    static String title(int position, int type, String content) {
        // Position is zero-based, so the first row starts with "1." and then the tag, e.g.
        // "1.【单选题】". Html.fromHtml strips the markup and trim removes whitespace at both ends.
        return (position + 1) + "." + typeName(type)
                + Html.fromHtml(StringUtil.getString(content)).toString().trim();
    }

    /**
     * Type 3 and any unlisted type get no tag, so the number runs straight into the question text.
     */
    private static String typeName(int type) {
        switch (type) {
            case 0:
                return "【单选题】";
            case 1:
                return "【多选题】";
            case 2:
                return "【填空题】";
            case 4:
                return "【判断题】";
            case 5:
                return "【问答题】";
            default:
                return "";
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The correct answer goes in tv_sub and the feedback in tv_state.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView options;
        private final TextView correct;
        private final TextView feedback;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            options = (TextView) itemView.findViewById(R.id.tv_content);
            correct = (TextView) itemView.findViewById(R.id.tv_sub);
            feedback = (TextView) itemView.findViewById(R.id.tv_state);
        }
    }
}
