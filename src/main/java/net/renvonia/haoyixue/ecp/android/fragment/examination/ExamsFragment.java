/*
 * Shows one exam question as a page inside ExaminationsActivity and sends each answer the student
 * gives to ExamSubmitPresenter. The caller builds the page with the paper and a 1-based question
 * number. onCreateView inflates and wires the layout once and keeps it hidden until the question's
 * HTML has finished loading in the WebView. onActivityCreated then fills the header, the options
 * list (or the text box, or the sub-question modules) and the media preview. Option taps come back
 * through onClick, text answers go through postanswer, and the presenter's refreshExam callback
 * updates the chosen and finished flags and redraws. Horizontal flings on the page, the list and
 * the WebView all feed one GestureDetector that asks the activity to move to the next or previous
 * question.
 */
package net.renvonia.haoyixue.ecp.android.fragment.examination;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.PhotoLargeActivity;
import net.renvonia.haoyixue.ecp.android.activity.PhotosizeActivity;
import net.renvonia.haoyixue.ecp.android.activity.examination.ExaminationsActivity;
import net.renvonia.haoyixue.ecp.android.activity.supplyquestion.SupplyQuestionActivity;
import net.renvonia.haoyixue.ecp.android.adapter.ExamPagerAdapter;
import net.renvonia.haoyixue.ecp.android.adapter.ItemDecoration;
import net.renvonia.haoyixue.ecp.android.bean.ExamSubmit;
import net.renvonia.haoyixue.ecp.android.netmodel.ExamPaper;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.DoubleTrans;
import net.renvonia.haoyixue.ecp.android.utils.ImageLoaderUtils;
import net.renvonia.haoyixue.ecp.android.utils.MyVideoThumbLoader;
import net.renvonia.haoyixue.ecp.android.utils.NetworkUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.QuestionListModuleLayout;

import player.IJKVideoPlayActivity;

/**
 * The lint suppression allows the constructor with arguments below; a page keeps its question and
 * keys in plain fields rather than in an arguments bundle.
 */
@SuppressLint({"SetJavaScriptEnabled", "ValidFragment"})
public class ExamsFragment extends Fragment implements ExamPagerAdapter.ItemClickListener, ExamSubmitContract.View {
    private TextView indexNumber;
    private TextView questionContent;
    // The one question this page shows; setOptionChecked and setAnswerStatus change its flags in
    // place.
    private ExamPaper.Question question;
    // Root view, inflated only once and returned again on later onCreateView calls; onDestroyView
    // detaches it from its old container so it can be reattached.
    private View view;
    // Created lazily, on the first answer submit or wrong-question save.
    private ExamSubmitPresenter presenter;
    private GestureDetector mGestureDetector;
    // Acts only on flings; every other gesture callback returns false.
    private SVCGestureListener mGestureListener = new SVCGestureListener();
    // 1-based question number: the constructor reads entry index - 1, the header shows it, and a
    // right fling on number 1 does not go back.
    private int index;
    private int pkArrange;
    private int pkPaper;
    private RecyclerView recyclerView;
    // Exam type from the caller: 0 and 5 show the score in the header, 5 with a finished question
    // reveals the answers, and it is copied into each ExamSubmit.
    int type;
    // Passed on to every adapter; the value 2 also makes the text answer box read-only.
    int status;
    ImageView imgPicvedio;
    private EditText ed_answer;
    private TextView tv_answers;
    private LinearLayout linear_explain;
    private TextView tv_explain;
    private TextView tv_supplyquestion;
    private TextView tv_supplywrongque;

    public ScrollView scrollview_s;
    private WebView questionWebview;
    // Set only by the argument constructor and used for the GestureDetector and for the fling
    // casts to ExaminationsActivity.
    Context context;
    private LinearLayout Linear_itemquestion;
    private GestureDetector geGestureDetector;

    // Position of the sub-question whose option was last tapped, or -1 before any tap; the type 6
    // branch of setOptionChecked uses it to index both getQuestion1 and moduleList.
    private int index_options = -1;

    // Taken from the paper's getPk_pkid and sent only with the wrong-question save.
    int pk_arrange_stu;

    Unbinder unbinder;

    /**
     * For the system's restore only: ExaminationsActivity removes restored pages before they
     * show and builds them again once the paper is loaded.
     */
    public ExamsFragment() {
    }

    // Example: index 3 selects questions.get(2). The arrange key comes from the paper and the
    // paper key from the chosen question.
    public ExamsFragment(ExamPaper question, int index, int type, int status, Context context){
        this.question = question.getQuestions().get(index - 1);
        this.index = index;
        this.pkArrange = question.getPkArrange();
        this.pkPaper=this.question.getPk_paper();
        this.type = type;
        this.status = status;
        this.context = context;
        this.pk_arrange_stu=question.getPk_pkid();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Rebuilt on every call from the context field, which is set only by the argument
        // constructor.
        mGestureDetector = new GestureDetector(context, mGestureListener);
        // When a previous view exists, it is reused as it is, without being inflated or wired
        // again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_exam,
                    container,
                    false);
            // Hidden until MyWebViewClient.onPageFinished calls setViewVisable, so the page
            // appears only once the question stem has rendered.
            setViewunVisable();

            // Touches on the page root go to the gesture detector; any exception is swallowed and
            // the touch is reported as not handled.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean result = false;

                    try {
                        result = mGestureDetector.onTouchEvent(event);
                    } catch (Exception e) {
                    }
                    return result;
                }
            });
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            // Intercepts a touch only when the detector reports it as handled, which in practice
            // is a qualifying fling; taps still reach the option rows.
            recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    return mGestureDetector.onTouchEvent(e);
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
            indexNumber = (TextView) view.findViewById(R.id.index);
            questionContent = (TextView) view.findViewById(R.id.question);
            ed_answer = (EditText) view.findViewById(R.id.ed_answer);
            imgPicvedio = (ImageView) view.findViewById(R.id.img_picvedio);

            tv_answers = (TextView)view.findViewById(R.id.tv_answers);
            linear_explain = (LinearLayout)view.findViewById(R.id.linear_explain);
            tv_explain = (TextView)view.findViewById(R.id.tv_explain);

            tv_supplyquestion = (TextView)view.findViewById(R.id.tv_supplyquestion);
            tv_supplywrongque = (TextView) view.findViewById(R.id.tv_supplywrongque);
            scrollview_s =(ScrollView)view.findViewById(R.id.scrollview_s);

            questionWebview = (WebView) view.findViewById(R.id.questonweb);

            Linear_itemquestion = (LinearLayout) view.findViewById(R.id.linear_itemquestion);
            // With status 2 the text answer can be seen but not edited.
            if(status == 2){
                ed_answer.setEnabled(false);
            }else{
                ed_answer.setEnabled(true);
            }
            WebSettings webSettings = questionWebview.getSettings();
            // JavaScript must be on for the image-click script injected after load and for its
            // calls into the imagelistner bridge.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(false);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setDisplayZoomControls(false);

            // The WebView feeds the same detector; a false result leaves its own scrolling
            // untouched.
            questionWebview.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean result = false;

                    try {
                        result = mGestureDetector.onTouchEvent(event);
                    } catch (Exception e) {
                    }
                    return result;
                }
            });
        }
        // Bound on every call, including when the view is reused, to match the unbind in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Context context = getActivity();
        indexNumber.setText(String.valueOf(index));
        // Must be set before setAnswerStatus and postanswer run, since both read it.
        questionType = question.getQuestionType();
        // For exam type 5, a question the student has already finished shows the correct answers
        // and the explanation at once.
        if(type == 5){
            if(question.isFinished()){
                setAnswerStatus();
            }
        }
        // Local label shadowing the field; the exam type is read below as this.type.
        String type = "题目";
        int colorRes = R.color.c4_7;
        // Labels and colours by question type: 0 single choice in green, 4 true/false with the
        // default colour, 1 multiple choice in red. Types 5 and 2 swap the options list for the
        // prefilled text box, and 6 builds the sub-question modules.
        if (questionType == 0) {
            type = "单选题";
            colorRes = R.color.green_finish;

        } else if (questionType == 4) {
        type = "判断题";
    } else if (questionType == 1) {
            colorRes = R.color.red_light;
            type = "多选题";
        } else if (questionType == 5) {
            type = "问答题";
            recyclerView.setVisibility(View.GONE);
            ed_answer.setVisibility(View.VISIBLE);

            Linear_itemquestion.setVisibility(View.GONE);

            ed_answer.setText(""+question.getQuestrion_answer());
            // Places the cursor after the prefilled answer.
            ed_answer.setSelection(ed_answer.getText().length());
        }else if(questionType == 2){
            type = "填空题";
            recyclerView.setVisibility(View.GONE);
            ed_answer.setVisibility(View.VISIBLE);

            Linear_itemquestion.setVisibility(View.GONE);

            ed_answer.setText(""+question.getQuestrion_answer());
            ed_answer.setSelection(ed_answer.getText().length());

        }else if(questionType == 6){
            type = "阅读理解";
            recyclerView.setVisibility(View.GONE);
            ed_answer.setVisibility(View.GONE);
            Linear_itemquestion.setVisibility(View.VISIBLE);
            setItemQuestion();
        }
        String questionContent;
        // Example: with exam type 3 the header is just the bracketed label. With type 0 and a
        // score of 2.456, half-up rounding to two places gives 2.46, and DoubleTrans formats that
        // value between the label and the score suffix.
        if (this.type != 0 && this.type != 5) {
            questionContent = "【" + type +  "】";
        } else {
            double score = question.getQuestionScore();
            BigDecimal bigDecimal=new BigDecimal(score).setScale(2,BigDecimal.ROUND_HALF_UP);
            double roundedScore=bigDecimal.doubleValue();
            questionContent = "【" + type + DoubleTrans.doubleTrans(roundedScore) + "分】";
        }

        this.questionContent.setText(questionContent);
        this.questionContent.setTextColor(context.getResources().getColor(colorRes));

        // Transparent background lets the page's own background show behind the HTML.
        questionWebview.setBackgroundColor(Color.TRANSPARENT);
        // The question's HTML is loaded directly with no base URL, so it has no page origin.
        questionWebview.loadDataWithBaseURL(null,question.getQuestionContent(), "text/html",  "utf-8", null);
        // The name must match window.imagelistner in the script that addImageClickListner injects.
        questionWebview.addJavascriptInterface(new JavascriptInterface(context), "imagelistner");
        questionWebview.setWebViewClient(new MyWebViewClient());
        // The adapter and its decoration are added only once, so a reused view does not stack a
        // second spacing decoration.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            int space = DensityUtils.dip2px(context, 10);
            recyclerView.addItemDecoration(new ItemDecoration(space, false, true, false, true));
            ExamPagerAdapter adapter = new ExamPagerAdapter(context, question, status);
            recyclerView.setAdapter(adapter);
            adapter.setOnClickListener(this);
        }
        // Media URLs compare against the literal text "null" to mean absent; when both are "null"
        // the preview is hidden.
        if(question.getPic_url().equals("null")&&question.getVdieo_url().equals("null")){
            imgPicvedio.setVisibility(View.GONE);
        }else{
            imgPicvedio.setVisibility(View.VISIBLE);
        }
        // A picture takes precedence over a video; a video shows the default cover until its
        // thumbnail loads.
        if(!question.getPic_url().equals("null")){
            ImageLoaderUtils.loadImage(context, question.getPic_url(), imgPicvedio, R.drawable.default_cover);

        }else if(!question.getVdieo_url().equals("null")){
            imgPicvedio.setImageResource(R.drawable.default_cover);
            imgPicvedio.setTag(question.getVdieo_url());
            // Any failure while loading the thumbnail is ignored and leaves the default cover in
            // place.
            try {
                MyVideoThumbLoader myVideoThumbLoader = new MyVideoThumbLoader();
                myVideoThumbLoader.showThumbByAsynctack(question.getVdieo_url(), imgPicvedio);
            } catch (Throwable e) {
            }
        }
        // Opens the picture full screen with no transition, or else plays the video from position
        // 0 after the network check in preparePlayVideo.
        imgPicvedio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!question.getPic_url().equals("null")){
                    Intent it = new Intent(context,PhotoLargeActivity.class);
                    it.putExtra("img",question.getPic_url());
                    context.startActivity(it);
                    ((ExaminationsActivity)context).overridePendingTransition(0,0);
                }else if(!question.getVdieo_url().equals("null")){
                    preparePlayVideo(question.getVdieo_url(),0);
                }

            }
        });
        tv_supplyquestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the question key and paper key to the supplementary-question screen.
                Intent it = new Intent(context, SupplyQuestionActivity.class);
                it.putExtra("pkid",question.getPkQuestion());
                it.putExtra("pk_paper",question.getPk_paper());
                startActivity(it);
            }
        });
        tv_supplywrongque.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value sent under the pk_question key is the paper-question key, not
                // getPkQuestion.
                int questionpkid = question.getPkPaperQuestion();
                int pkpaper = question.getPk_paper();
                Map<String, String> parm = new HashMap<>();
                parm.put("pk_question", questionpkid + "");
                parm.put("pk_paper", pkpaper + "");
                parm.put("pk_arrange_stu", pk_arrange_stu + "");
                if (presenter == null) {
                    presenter = new ExamSubmitPresenter(ExamsFragment.this);
                }
                presenter.dosaveQuestionwrong(parm);
            }
        });
    }

    // Removing the kept view from its old parent lets the next onCreateView return it without
    // addView rejecting a child that already has a parent.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewParent parent = null;
        if (view != null) {
            parent = view.getParent();
        }
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }
        unbinder.unbind();
    }

    int questionType;
    @Override
    public void onClick(int what, int pkOption, int seq, String answerValue, ExamPaper.Question questions, int index_option) {
        if (presenter == null) {
            presenter = new ExamSubmitPresenter(this);
        }
        ExamSubmit submit = new ExamSubmit();
        submit.setPk_arrange(pkArrange);
        submit.setPk_paper(pkPaper);
        submit.setPk_question(questions.getPkQuestion());
        submit.setPk_paper_question(questions.getPkPaperQuestion());
        submit.setPk_choice_option(pkOption);
        submit.setQuestion_type(what);
        submit.setStu_option_seq(seq);
        submit.setAnswerValue(answerValue);
        submit.setQuestion_score(questions.getQuestionScore());
        submit.setExamtype(type);

        presenter.submitAnswer(submit);
        index_options = index_option;
    }
    // Submits the text-box answer, trimmed, for the page's own question, with no option key or
    // sequence; it relies on questionType set in onActivityCreated.
    public void postanswer(){
        if (presenter == null) {
            presenter = new ExamSubmitPresenter(this);
        }
        ExamSubmit submit = new ExamSubmit();
        submit.setPk_arrange(pkArrange);
        submit.setPk_paper(pkPaper);
        submit.setPk_question(question.getPkQuestion());
        submit.setPk_paper_question(question.getPkPaperQuestion());
        submit.setQuestion_type(questionType);
        submit.setAnswerValue(ed_answer.getText().toString().trim());
        submit.setQuestion_score(question.getQuestionScore());
        submit.setExamtype(type);
        presenter.submitAnswer(submit);
    }
    // Text made only of whitespace counts as content here, unlike postanswer, which trims before
    // sending.
    public boolean ifcontaintext(){
         if(ed_answer.getText().toString()!=null&&!ed_answer.getText().toString().equals("")){
             return true;
         }else{
             return false;
         }
    }
    // Reveals the correct-answer line and the explanation block.
    public void setexplain(String answer, String explain){
        tv_answers.setVisibility(View.VISIBLE);
        linear_explain.setVisibility(View.VISIBLE);
        tv_answers.setText(answer);
        tv_explain.setText(explain);
    }

    // Loading indicators are delegated to the hosting ExaminationsActivity, so the page must be
    // hosted by that activity.
    @Override
    public void showLoading() {
        ((ExaminationsActivity)getActivity()).showLoading(true);
    }

    @Override
    public void hideLoading() {
        ((ExaminationsActivity)getActivity()).hideLoading(true);
    }

    // Presenter callback after a submit: it updates the option flags, then for type 6 marks the
    // parent question finished only when all sub-questions are finished, and redraws this page's
    // list.
    @Override
    public void refreshExam(ExamSubmit examSubmit) {
        int type = question.getQuestionType();
        setOptionChecked(examSubmit, question);
        if (type == 6) {
            boolean finished = ifFinish(question.getQuestion1());
            question.setFinished(finished);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    // Applies a submitted choice to the question's flags; chose uses "1" for picked and "0" for
    // not picked. Single choice, true/false and multiple choice first tell the activity through
    // setGotowherestates, while the text types call gotoWhere after their finished flag is set.
    private void setOptionChecked(ExamSubmit examSubmit , ExamPaper.Question question) {
        int stuOptionSeq = examSubmit.getStu_option_seq();
        int type = question.getQuestionType();
        // Single choice is exclusive. Example: tapping sequence 1 sets option 1 to "1" and every
        // other option to "0".
        if (type == 0) {
            ((ExaminationsActivity)getActivity()).setGotowherestates();
            question.setFinished(true);
            List<ExamPaper.Question.Option> options = question.getOptions();
            for (ExamPaper.Question.Option option : options) {
                if (option.getOptionSeq() == stuOptionSeq) {
                    option.setChose("1");
                } else {
                    option.setChose("0");
                }
            }
        } else if (type == 4) {
            ((ExaminationsActivity)getActivity()).setGotowherestates();
            question.setFinished(true);
            // For true/false, sequence 0 records chose "1" and any other sequence records "0".
            if (stuOptionSeq == 0) {
                question.setChose("1");
            } else {
                question.setChose("0");
            }
        } else if (type == 5||type==2) {
            // A text answer counts as finished only when it is non-blank after trimming.
            question.setFinished(examSubmit.getAnswerValue()!=null&&!examSubmit.getAnswerValue().trim().equals(""));
            ExaminationsActivity parentactivity = (ExaminationsActivity)getActivity();
            parentactivity.gotoWhere();
        } else if (type == 1) {
            ((ExaminationsActivity)getActivity()).setGotowherestates();
            // Multiple choice toggles only the tapped option, then marks the question finished if
            // any option is picked. Example: with picks "0","1","0", tapping sequence 2 gives
            // "0","1","1"; tapping sequence 1 again gives "0","0","1", which is still finished.
            question.setFinished(false);
            List<ExamPaper.Question.Option> options = question.getOptions();
            for (ExamPaper.Question.Option option : options) {
                if (option.getOptionSeq() == stuOptionSeq) {
                    if (option.getChose().equals("0")) {
                        option.setChose("1");
                    } else {
                        option.setChose("0");
                    }
                }
                if (option.getChose().equals("1")) {
                    question.setFinished(true);
                }
            }
        }else if(type == 6){
            // Recurses with the tapped sub-question so that its own type rules apply, then redraws
            // only that module; the early return skips the final else.
            ExamPaper.Question question1 = question.getQuestion1().get(index_options);
            setOptionChecked(examSubmit,question1);
            moduleList.get(index_options).notifys();
            return;
        }else{
            // Any other question type is marked finished on every submit.
            question.setFinished(true);
        }
    }

    public void notifys() {
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showErrorToast(String msg) {
        ToastUtil.showText(getActivity(), msg);
    }

    // A linear layout manager that logs an IndexOutOfBoundsException during child layout instead
    // of letting it escape.
    public class WrapContentLinearLayoutManager extends LinearLayoutManager {

        public WrapContentLinearLayoutManager(Context context) {
            super(context);
        }

        public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    public class SVCGestureListener implements GestureDetector.OnGestureListener {
        public SVCGestureListener() {
            super();
        }

        @Override
        public boolean onDown(MotionEvent event) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        /**
         * A fling moves pages only when its horizontal travel exceeds 220 and is larger than its
         * vertical travel. Example: x from 600 to 300 with y moving 50 gives d = 300, so
         * gonexts(index) runs. A right fling on question 1 is still reported as handled but does
         * not go back.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            boolean result = false;
            Log.e("detector", "s---------------s");
            double start_x = e1.getX();
            double end_x = e2.getX();
            double d = start_x - end_x;
            if (d > 220) //向左滑
            {
                if (Math.abs(e1.getY() - e2.getY()) < Math.abs(d)) {
                     ((ExaminationsActivity)context).gonexts(index);

                    result = true;
                }
            } else if (d < -220) //向右滑
            {
                if (Math.abs(e1.getY() - e2.getY()) < Math.abs(d)) {

                    if (index != 1) {
                        ((ExaminationsActivity)context).goprevious();
                        Log.e("detector", "s---------------"+index);

                    }
                    result = true;
                }
            }
            return result;
        }
    }

    private class MyWebViewClient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * The page is shown and the image-click script is injected only here, because the script
         * can attach handlers only to img elements already in the loaded document.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            setViewVisable();
            addImageClickListner();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    private void setViewVisable(){
        view.setVisibility(View.VISIBLE);
    }
    private void setViewunVisable(){
        view.setVisibility(View.GONE);
    }
    // Bridge object exposed to page JavaScript; its context is the hosting activity passed from
    // onActivityCreated.
    public class JavascriptInterface{

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Only methods carrying this annotation can be called from JavaScript on newer platform
         * levels; this one opens the tapped image's source in PhotosizeActivity.
         */
        @android.webkit.JavascriptInterface
        public void openImage(String img) {

            System.out.println(img);

            Intent intent = new Intent();

            intent.putExtra("img", img);

            intent.setClass(context, PhotosizeActivity.class);

            context.startActivity(intent);

            System.out.println(img);

        }

    }
    // The injected script calls the object registered under imagelistner in onActivityCreated, so
    // the two names must stay the same.
    private  void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        questionWebview.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\"); "
                + "for(var i=0;i<objs.length;i++) "
                + " {"
                + "    objs[i].onclick=function() "
                + "     { "
                + "         window.imagelistner.openImage(this.src); "
                + "     }"
                + "  }"
                + "})()");
    }

    // One module per sub-question, in the same order as getQuestion1, so index_options selects
    // both the sub-question and its module.
    private List<QuestionListModuleLayout> moduleList;
    // Clears and rebuilds the sub-question modules. Each module gets its own adapter made with its
    // 0-based position and a 1-based display number, and each adapter reports taps back to this
    // fragment's onClick.
    private void setItemQuestion(){
        LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams paramsMarginBottom = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsMarginBottom.bottomMargin = DensityUtils.dip2px(context, 10.0f);
        Linear_itemquestion.removeAllViews();
        List<ExamPaper.Question> question1 = question.getQuestion1();
        moduleList = new ArrayList<>();
        for(int i = 0; i < question1.size(); i++ ){
            ExamPaper.Question questionitem = question1.get(i);
            ExamPagerAdapter adapter = new ExamPagerAdapter(context, questionitem, status, i);
            adapter.setOnClickListener(this);
            QuestionListModuleLayout contentLayout = new QuestionListModuleLayout(context, questionitem, adapter, i + 1);
            Linear_itemquestion.addView(contentLayout,paramsMarginBottom);
            moduleList.add(contentLayout);
        }
    }

    //视频播放
    public void preparePlayVideo(String url,int position) {
        // On Wi-Fi the video plays at once, on another network the user must confirm in a dialog
        // first, and with no network only an error toast is shown.
        if (NetworkUtil.isWifiConnect()) {
            //当前是wifi连接的，直接跳转到播放页面
            startToVideoActivity(url,position);
        } else if (NetworkUtil.isNetworkAvailable(getActivity())) {
            //当前是运营商网络连接的，直接弹出提示播放框
            String info = "您当前不处于wifi网络，播放视频会消耗您的流量，确定继续吗？";
            DialogUtil.showUpdateDialog(getActivity(), info, new DialogUtil.Update() {
                @Override
                public void confirm(DialogInterface dialog) {
                    dialog.cancel();
                    startToVideoActivity(url,position);
                }

                @Override
                public void cancel(DialogInterface dialog) {
                    dialog.cancel();
                }
            });
        } else {
            ToastUtil.showNetworkError();
        }
    }
    // The URL goes in as intent data and the start position as an extra, and the player is
    // launched for a result with request code 101.
    public void startToVideoActivity(String url,int position) {
        Intent intent = new Intent(getActivity(), IJKVideoPlayActivity.class);
        intent.setData(Uri.parse(url));
        intent.putExtra("position", position);
        IJKVideoPlayActivity.startActivityForResult(getActivity(), intent, 101);
    }
    // Scrolls the page to its bottom.
    public void scrollToEnd(){
        scrollview_s.fullScroll(ScrollView.FOCUS_DOWN);
    }
    // Reveals the result for a finished question. For choice types, correct options become "1" and
    // wrongly picked ones "2", while the rest keep their value. Example: with A correct and B
    // picked wrongly, A becomes "1", B "2" and C stays "0". For true/false, ifright is set from
    // whether the two boolean answers match, and chose shows the correct answer. Every type then
    // shows the explanation.
    public void setAnswerStatus(){
        List<ExamPaper.Question.Option> options= question.getOptions();
        if(questionType == 0||questionType==1){
            for (ExamPaper.Question.Option option_item : options) {
                if (option_item.isIstrue()) {
                    option_item.setChose("1");
                } else {
                    if(option_item.getChose().equals("1")&&!option_item.isIstrue()){
                        option_item.setChose("2");
                    }
                }
            }
        }else if(questionType==4){
            if(question.isFinished()){
                if(question.isBool_answer() == question.isStu_bool_answer()){
                    question.setIfright(false);
                }else{
                    question.setIfright(true);
                }
                if(question.isBool_answer()){
                    question.setChose("1");
                } else{
                    question.setChose("0");
                }
            }
        }
        setexplain(question.getAnswer_string(),question.getExplain_string());
    }
    // True only when the list is non-empty and every item is finished; an empty list gives false.
    // Example: with three sub-questions where the second is unfinished, the loop breaks there and
    // returns false.
    private boolean ifFinish(List<ExamPaper.Question> list){
        boolean iffinish = false;
        for (ExamPaper.Question question: list) {
            if(!question.isFinished()){
                iffinish = false;
                break;
            }else{
                iffinish = true;
                continue;
            }
        }
        return iffinish;
    }
}
