/*
 * Shows one exam question and records the student's answer to it. The constructor picks the
 * question from the paper by its one-based index and keeps the arrangement and paper keys.
 * onCreateView inflates and caches the layout, and onActivityCreated fills in the header and
 * installs an ExamPagerAdapter whose clicks come back to onClick. onClick builds an ExamSubmit and
 * hands it to a lazily created ExamSubmitPresenter. The presenter then calls back showLoading,
 * hideLoading and either refreshExam or showErrorToast. refreshExam marks the question finished,
 * stores the chosen option on the question object and redraws the list.
 */
package net.renvonia.haoyixue.ecp.android.fragment.examination;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.examination.ExaminationActivity;
import net.renvonia.haoyixue.ecp.android.adapter.ExamPagerAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.ItemDecoration;
import net.renvonia.haoyixue.ecp.android.bean.ExamSubmit;
import net.renvonia.haoyixue.ecp.android.netmodel.ExamPaper;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

/**
 * State comes only through the argument constructor, so an instance recreated by the system has a
 * null question; ExaminationActivity removes such pages before they show.
 */
@SuppressLint("ValidFragment")
public class ExamFragment extends Fragment implements ExamPagerAdapter.ItemClickListener, ExamSubmitContract.View {

    private int pkArrange;
    private TextView indexNumber;
    private TextView questionContent;
    private RecyclerView recyclerView;
    /**
     * Inflated layout kept after its view is destroyed, so onCreateView can return it again;
     * onDestroyView detaches it from its parent first.
     */
    private View view;
    /**
     * The entry returned by the paper's question list, not a copy, so the changes refreshExam
     * makes to it are seen wherever that list is read.
     */
    private ExamPaper.Question question;
    /**
     * One-based position, shown as the question number.
     */
    private int index;

    private ExamSubmitPresenter presenter;
    /**
     * 试卷id
     */
    private int pkPaper;

    /**
     * For the system's restore only: ExaminationActivity removes restored pages and builds them
     * anew.
     */
    public ExamFragment() {
    }

    /**
     * index is one-based: index 1 selects element 0 of getQuestions(), and 0 or a value past the
     * list size makes get throw.
     */
    public ExamFragment(ExamPaper paper, int index) {
        this.question = paper.getQuestions().get(index - 1);
        this.index = index;
        this.pkArrange = paper.getPkArrange();
        this.pkPaper = paper.getPkPaper();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only once; a call after onDestroyView reuses the cached view and the child
        // views already found in it.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_exam, container, false);
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            indexNumber = (TextView) view.findViewById(R.id.index);
            questionContent = (TextView) view.findViewById(R.id.question);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final Context context = getActivity();
        indexNumber.setText(String.valueOf(index));

        int questionType = question.getQuestionType();
        // Only type 0 is labelled 单选题; every other type, 4 included, is labelled 判断题.
        String questionTypeString = questionType == 0 ? "单选题" : "判断题";
        String content = "【" + questionTypeString + "，" + question.getQuestionScore() + "分】" + question.getQuestionContent();
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // The first span covers everything before the question text. Example: score 5 and text ABC
        // give 【单选题，5分】ABC, length 11, so 0..8 gets c4_7 and 8..11 gets c3_4.
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c4_7)), 0, content.length() - question.getQuestionContent().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c3_4)), content.length() - question.getQuestionContent().length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        questionContent.setText(builder);

        // Skipped when the cached view already has an adapter, so a recreated view gets neither a
        // second item decoration nor a new adapter.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            int space = DensityUtils.dip2px(context, 10);
            recyclerView.addItemDecoration(new ItemDecoration(space, false, true, false, true));
            ExamPagerAdapter adapter = new ExamPagerAdapter(context, question, 0);
            recyclerView.setAdapter(adapter);
            adapter.setOnClickListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached view must leave its old parent, because Android refuses to add a view that
        // still has a parent when onCreateView returns it again.
        ViewParent parent = view != null ? view.getParent() : null;
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * The question keys come from this page's own question; the click supplies the option key, the
     * type, the sequence and the answer value.
     */
    @Override
    public void onClick(int what, int pkOption, int seq, String answerValue, ExamPaper.Question questions, int index) {
        // Created on the first answer and reused for later answers on this page.
        if (presenter == null) {
            presenter = new ExamSubmitPresenter(this);
        }
        ExamSubmit examSubmit = new ExamSubmit();
        examSubmit.setPk_arrange(pkArrange);
        examSubmit.setPk_paper(pkPaper);
        examSubmit.setPk_question(question.getPkQuestion());
        examSubmit.setPk_paper_question(question.getPkPaperQuestion());
        examSubmit.setPk_choice_option(pkOption);
        examSubmit.setQuestion_type(what);
        examSubmit.setStu_option_seq(seq);
        examSubmit.setAnswerValue(answerValue);
        presenter.submitAnswer(examSubmit);
    }

    /**
     * The host activity must be ExaminationActivity; any other host makes this cast throw.
     */
    @Override
    public void showLoading() {
        ((ExaminationActivity) getActivity()).showLoading(true);
    }

    @Override
    public void hideLoading() {
        ((ExaminationActivity) getActivity()).hideLoading(true);
    }

    /**
     * Runs after the server accepts the answer. Example for type 0 with options of seq 1, 2 and 3
     * and a submitted seq of 2: their chose values become 0, 1, 0.
     */
    @Override
    public void refreshExam(ExamSubmit examSubmit) {
        int type = question.getQuestionType();
        question.setFinished(true);
        int stuOptionSeq = examSubmit.getStu_option_seq();
        if (type == 0) {
            List<ExamPaper.Question.Option> options = question.getOptions();
            for (ExamPaper.Question.Option option : options) {
                if (option.getOptionSeq() == stuOptionSeq) {
                    option.setChose("1");
                } else {
                    option.setChose("0");
                }
            }
        }

        // For type 4 the question itself holds the choice: a submitted seq of 0 sets 1, and any
        // other seq sets 0.
        if (type == 4) {
            if (stuOptionSeq == 0) {
                question.setChose("1");
            } else {
                question.setChose("0");
            }
        }
        // Redraws every row so the adapter reads the new chose values.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showErrorToast(String msg) {
        ToastUtil.showText(getActivity(), msg);
    }

}
