/*
 * Builds the view for one exam question: its number, a coloured type label, the question body
 * rendered as HTML in a WebView, and a list of answer rows supplied by the caller's
 * ExamPagerAdapter. Everything is set up in the constructor, so the question, adapter and index
 * must be passed in then and are not re-read later. notifys lets the owner refresh the answer rows
 * after their data changes, through the same adapter attached here.
 */
package net.renvonia.haoyixue.ecp.android.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.adapter.ExamPagerAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.ItemDecoration;
import net.renvonia.haoyixue.ecp.android.netmodel.ExamPaper;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;

public final class QuestionListModuleLayout extends LinearLayout {
    private TextView indexNumber, questionContent;
    private WebView questionWebview;
    private RecyclerView recyclerView;
    private Context context;
    ExamPaper.Question questionitem;
    ExamPagerAdapter adapter;
    private int index;

    /**
     * Each shorter constructor fills in a null AttributeSet, then defStyleAttr -1, and chains to
     * the full one.
     */
    public QuestionListModuleLayout(Context context, ExamPaper.Question question, ExamPagerAdapter adapter, int index) {
        this(context, question, adapter, index,null);
    }

    public QuestionListModuleLayout(Context context, ExamPaper.Question question, ExamPagerAdapter adapter, int index, @Nullable AttributeSet attrs) {
        this(context, question, adapter, index, attrs, -1);
    }

    public QuestionListModuleLayout(Context context, ExamPaper.Question question
            , ExamPagerAdapter adapter, int index, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.questionitem = question;
        this.adapter = adapter;
        // All three fields are assigned before init because init reads them.
        this.index = index;
        init();

    }

    private void init() {
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.item_questionlist_exam, this, true);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        indexNumber = (TextView) view.findViewById(R.id.index);
        questionContent = (TextView) view.findViewById(R.id.question);
        questionWebview = (WebView) view.findViewById(R.id.questonweb);
        // The index is shown exactly as given; any numbering offset is the caller's choice.
        indexNumber.setText(String.valueOf(index));
        String type = "";
        // Defaults for unrecognised question types: an empty type name and colour c4_7, so type 2
        // would show "【】" in c4_7. Type 4 changes only the name and keeps this colour.
        int colorRes = R.color.c4_7;
        // question types: 0 single choice, 4 true/false, 1 multiple choice
        if (questionitem.getQuestionType() == 0) {
            type = "单选题";
            colorRes = R.color.green_finish;
        } else if (questionitem.getQuestionType() == 4) {
            type = "判断题";
        } else if (questionitem.getQuestionType() == 1) {
            type = "多选题";
            colorRes = R.color.red_light;
        }

        // This local String shadows the TextView field of the same name, which is why the next two
        // lines use this.questionContent.
        String questionContent = "【" + type + "】";
        this.questionContent.setText(questionContent);
        this.questionContent.setTextColor(context.getResources().getColor(colorRes));
        // A colour of 0 is fully transparent, so the layout's own background shows behind the
        // HTML.
        questionWebview.setBackgroundColor(0);
        // The question body is treated as HTML in UTF-8 with no base URL, so relative links or
        // images in it have nothing to resolve against.
        questionWebview.loadDataWithBaseURL(null, questionitem.getQuestionContent(), "text/html", "utf-8", null);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 10 dp is turned into pixels for the current screen and passed, with four flags, to
        // ItemDecoration as the spacing between answer rows.
        int space = DensityUtils.dip2px(context, 10.0F);
        recyclerView.addItemDecoration(new ItemDecoration(space, false, true, false, true));
        recyclerView.setAdapter(adapter);
    }

    public void notifys() {
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
