/*
 * Lists the answer choices of one exam question as RecyclerView rows and turns taps into answer
 * changes for an ItemClickListener. For types 0 and 1 the rows come from the question's options,
 * each labelled with a letter and drawn with an icon picked by the option's chose value. For type
 * 4 there are two fixed rows showing the true and false titles, marked by the question's chose. A
 * tap is refused with a toast when status is 2 or isIfcans is true. Otherwise the listener
 * receives the type, option ids, new checked value, question and index_option, and the adapter
 * itself changes nothing in the question.
 */
package net.renvonia.haoyixue.ecp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.netmodel.ExamPaper;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

/**
 * 考试
 */

public class ExamPagerAdapter extends RecyclerView.Adapter {

    private Context context;
    private ExamPaper.Question question;
    private String[] option;
    /**
     * Compared with 2 on every tap; a value of 2 locks the answer.
     */
    private int status;
    private ItemClickListener listener;
    private GestureDetector mGestureDetector;
    /**
     * Passed unchanged to every listener call. Only the constructor taking an int index sets it,
     * so the other two leave it at -1.
     */
    private int index_option = -1;

    public ExamPagerAdapter(Context context, ExamPaper.Question question, int status) {
        this.question = question;
        this.context = context;
        this.status = status;
        // Gives labels for the first 12 options. Positions past that get a label computed from
        // the position in onBindViewHolder.
        option = new String[]{"A.", "B.", "C.", "D.", "E.", "F.", "G.", "H.", "I.", "J.", "K.", "L."};
    }


    public ExamPagerAdapter(Context context, ExamPaper.Question question, int status, int index_option) {
        this.question = question;
        this.context = context;
        this.status = status;
        this.index_option = index_option;
        option = new String[]{"A.", "B.", "C.", "D.", "E.", "F.", "G.", "H.", "I.", "J.", "K.", "L."};
    }

    public ExamPagerAdapter(Context context, ExamPaper.Question question, int status, GestureDetector mGestureDetector) {
        this.question = question;
        this.context = context;
        this.status = status;
        this.mGestureDetector = mGestureDetector;
        option = new String[]{"A.", "B.", "C.", "D.", "E.", "F.", "G.", "H.", "I.", "J.", "K.", "L."};
    }

    public void setOnClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View header = LayoutInflater.from(context).inflate(R.layout.item_exam_option, parent, false);
        return new OptionViewHolder(header);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final int questionType = question.getQuestionType();
        final OptionViewHolder viewHolder = (OptionViewHolder) holder;
        if (questionType == 0 || questionType == 1) {
            List<ExamPaper.Question.Option> options = question.getOptions();
            ExamPaper.Question.Option option = options.get(position);
            String answer = option.getOptionContent();
            // Position 2 gives "C. " followed by the content. Position 12 is past the table and
            // gives 'A' + 12, so "M.". The joined string is parsed as HTML, so markup in the
            // option content is rendered.
            String answers = (position < this.option.length ? this.option[position] : (char) ('A' + position) + ".") + " " + answer;
            viewHolder.option.setText(Html.fromHtml(answers));
            // Type 0 uses the checkbox_yellow, radio_f and checkbox_un icons; type 1 uses
            // multi_checkbox, checkbox_f and multi_checkbox_un. In both, chose "1" and "2" pick
            // the first two icons and any other value picks the last.
            if (questionType == 0) {
                if (option.getChose().equals("1")) {
                    viewHolder.image.setImageResource(R.drawable.checkbox_yellow);
                } else if (option.getChose().equals("2")) {
                    viewHolder.image.setImageResource(R.drawable.radio_f);
                } else {
                    viewHolder.image.setImageResource(R.drawable.checkbox_un);
                }
            } else {
                if (option.getChose().equals("1")) {
                    viewHolder.image.setImageResource(R.drawable.multi_checkbox);
                } else if (option.getChose().equals("2")) {
                    viewHolder.image.setImageResource(R.drawable.checkbox_f);
                } else {
                    viewHolder.image.setImageResource(R.drawable.multi_checkbox_un);
                }
            }
        } else if (questionType == 4) {
            // Row 0 is marked when chose is "1" and row 1 when it is "0". The unmarked row takes
            // radio_f when isIfright is true and checkbox_un otherwise.
            String chose = question.getChose();
            if (position == 0) {
                if (chose.equals("1")) {
                    viewHolder.image.setImageResource(R.drawable.checkbox_yellow);
                } else {
                    if (question.isIfright()) {
                        viewHolder.image.setImageResource(R.drawable.radio_f);
                    } else {
                        viewHolder.image.setImageResource(R.drawable.checkbox_un);
                    }
                }
                viewHolder.option.setText(question.getTrueTitle());
            }

            if (position == 1) {
                if (chose.equals("0")) {
                    viewHolder.image.setImageResource(R.drawable.checkbox_yellow);
                } else {
                    if (question.isIfright()) {
                        viewHolder.image.setImageResource(R.drawable.radio_f);
                    } else {
                        viewHolder.image.setImageResource(R.drawable.checkbox_un);
                    }
                }
                viewHolder.option.setText(question.getFalseTitle());
            }
        }
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status != 2 && !question.isIfcans()) {
                    // Type 0 sends "true" only for an option not already chosen, so tapping the
                    // chosen option does nothing.
                    if (questionType == 0) {
                        List<ExamPaper.Question.Option> options = question.getOptions();
                        ExamPaper.Question.Option option = options.get(position);
                        if (listener != null && !option.getChose().equals("1")) {
                            listener.onClick(questionType, option.getOptionPkid(),
                                    option.getOptionSeq(), "true", question, index_option);
                        }
                    } else if (questionType == 4) {
                        String chose = question.getChose();
                        if (listener != null) {
                            // Reads the holder's current adapter position instead of the bound
                            // one. A tap on the row already matching chose returns early;
                            // otherwise row 0 sends "1" and row 1 sends "0", with optionPkid -1.
                            int seq = viewHolder.getAdapterPosition();
                            if (seq == 0 && chose.equals("1")) {
                                return;
                            }
                            if (seq == 1 && chose.equals("0")) {
                                return;
                            }
                            listener.onClick(questionType, -1,
                                    seq, seq == 0 ? "1" : "0", question, index_option);
                        }
                    } else if (questionType == 1) {
                        List<ExamPaper.Question.Option> options = question.getOptions();
                        ExamPaper.Question.Option option = options.get(position);
                        // A maxsum of 0 means no limit. At the limit only deselecting is sent:
                        // with maxsum 2 and two options chosen, tapping a chosen one sends "false"
                        // and tapping another shows a toast.
                        int number = getNumber(options);
                        if (question.getMaxsum() != 0 && number >= question.getMaxsum()) {
                            if (listener != null && option.getChose().equals("1")) {
                                listener.onClick(questionType, option.getOptionPkid(),
                                        option.getOptionSeq(), "false", question, index_option);
                            } else {
                                ToastUtil.showMessage("已选至最大选项数目");
                            }
                        } else {
                            // Below the limit the tap toggles: an unchosen option sends "true" and
                            // a chosen one sends "false".
                            if (listener != null && !option.getChose().equals("1")) {
                                listener.onClick(questionType, option.getOptionPkid(),
                                        option.getOptionSeq(), "true", question, index_option);
                            } else if (listener != null && option.getChose().equals("1")) {
                                listener.onClick(questionType, option.getOptionPkid(),
                                        option.getOptionSeq(), "false", question, index_option);
                            }
                        }
                    }
                } else {
                    ToastUtil.showMessage("已完成答题，无法更改");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Question types other than 0 and 1 always show two rows, matching the true and false rows
        // bound for type 4.
        if (question.getQuestionType() == 0 || question.getQuestionType() == 1) {
            return question.getOptions().size();
        } else {
            return 2;
        }
    }

    /**
     * Counts options whose chose is exactly "1"; options marked "2" are not counted.
     */
    public int getNumber(List<ExamPaper.Question.Option> options) {
        int number = 0;
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getChose().equals("1")) {
                number++;
            }
        }
        return number;
    }

    /**
     * Holds the label, icon and whole-row click target, looked up once per inflated
     * item_exam_option row.
     */
    private static class OptionViewHolder extends RecyclerView.ViewHolder {
        private final TextView option;
        private final ImageView image;
        private final View layout;

        OptionViewHolder(View itemView) {
            super(itemView);
            option = itemView.findViewById(R.id.option);
            image = itemView.findViewById(R.id.image);
            layout = itemView.findViewById(R.id.layout);
        }
    }

    /**
     * ifchecked is "true" or "false" for types 0 and 1. For type 4 it is "1" or "0", optionPkid is
     * -1 and optionSeq is the row position.
     */
    public interface ItemClickListener {
        void onClick(int questionType, int optionPkid, int optionSeq, String ifchecked, ExamPaper.Question question,int index_option);
    }

}
