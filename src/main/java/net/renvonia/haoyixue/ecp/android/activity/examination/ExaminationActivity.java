/*
 * Runs an exam. It asks ExaminationPresenter to load the paper for the arrange_id extra, then
 * shows each question as an ExamFragment page in a ViewPager with previous and next buttons. When
 * loading fails, showErrorView falls back to the last paper saved through saveHttpCache and shows
 * the error view only if no cache exists. The answer card is opened for a result: picking a
 * question jumps to its page, while a submit result is passed back to the caller and closes the
 * exam.
 */
package net.renvonia.haoyixue.ecp.android.activity.examination;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.simple.FragmentAdapter;
import net.renvonia.haoyixue.ecp.android.bean.AnswerBeanTabs;
import net.renvonia.haoyixue.ecp.android.bean.LongBean;
import net.renvonia.haoyixue.ecp.android.fragment.examination.ExamFragment;
import net.renvonia.haoyixue.ecp.android.helper.other.ViewPagerScroller;
import net.renvonia.haoyixue.ecp.android.netmodel.ExamPaper;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import org.greenrobot.eventbus.EventBus;

public class ExaminationActivity extends BaseActivity implements ExaminationContract.View, ViewPager.OnPageChangeListener {


    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.next)
    LinearLayout next;
    @BindView(R.id.previous)
    LinearLayout previous;
    @BindView(R.id.answer_card)
    TextView answerCard;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.error_view)
    LinearLayout errorView;
    @BindView(R.id.exam_view)
    LinearLayout examView;

    private ExaminationPresenter presenter;
    private ExamPaper question;

    /**
     * requestCode comes back as the requestCode of the caller's onActivityResult.
     */
    public static void startActivityForResult(int requestCode, FragmentActivity activity, int arrangeId) {
        Intent intent = new Intent(activity, ExaminationActivity.class);
        intent.putExtra("arrange_id", arrangeId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Question pages the system restored hold no question (the paper is loaded again below), so
        // they are removed now, before their views are made; showExamView builds the pages anew.
        removeRestoredPages(R.id.viewpager);
        setContentView(R.layout.activity_examination);
        ButterKnife.bind(this);
        getQuestionData();
    }

    private void getQuestionData() {
        // -1 is the default when the extra is missing and is passed to the presenter unchanged.
        int arrangeId = getIntent().getIntExtra("arrange_id", -1);
        presenter = new ExaminationPresenter(this);
        presenter.loadExam(arrangeId);
    }

    @Override
    public void showLoading(boolean cache) {
        showMask();
    }

    @Override
    public void hideLoading(boolean cache) {
        hideMask();
    }

    @Override
    public void showErrorToast(String msg) {
        ToastUtil.showText(this, msg);
    }

    @Override
    public void showErrorView() {
        // Fall back to the last cached paper before showing the error view
        String cache = SharedPreferencesUtil.getHttpCache(this, getClass().getSimpleName() + getIntent().getIntExtra("arrange_id", -1));
        if (!TextUtils.isEmpty(cache)) {
            // Because the cache goes through showExamView, a cache that parses to null also leads
            // to the no-paper toast and finish.
            showExamView(JSON.parseObject(cache, ExamPaper.class));
        } else {
            errorView.setVisibility(View.VISIBLE);
            examView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTimes(LongBean result) {

    }

    @Override
    public void showAnswer(AnswerBeanTabs result) {

    }

    @Override
    public void showExamView(ExamPaper question) {
        if (question != null) {
            this.question = question;
            errorView.setVisibility(View.GONE);
            examView.setVisibility(View.VISIBLE);
            ViewPagerScroller scroller = new ViewPagerScroller(this);
            scroller.setScrollDuration(700);
            scroller.initViewPagerScroll(viewpager);
            // The pager opens on the first page, so previous starts hidden; onPageSelected manages
            // both buttons after that. After a turn the pager keeps the page it showed, so the
            // buttons are set for that page once the pages are built.
            previous.setVisibility(View.GONE);
            List<Fragment> fragments = new ArrayList<>();
            List<ExamPaper.Question> questions = question.getQuestions();
            // One page per question, numbered from 1
            for (int i = 1; i <= questions.size(); i++) {
                // Each ExamFragment gets the whole paper and a 1-based number; for example, a
                // 3-question paper yields fragments numbered 1, 2 and 3 at pager positions 0, 1
                // and 2.
                fragments.add(new ExamFragment(question, i));
            }
            viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
            viewpager.addOnPageChangeListener(this);
            onPageSelected(viewpager.getCurrentItem());
        } else {
            // With no paper there is nothing to take, so a toast is shown and the activity closes.
            ToastUtil.showMessage("暂无试卷");
            finish();
        }
    }

    @Override
    public void saveHttpCache(ExamPaper question) {
        // The paper is stored as JSON so that showErrorView can rebuild it with JSON.parseObject.
        SharedPreferencesUtil.saveHttpCache(this, getClass().getSimpleName() + getIntent().getIntExtra("arrange_id", -1), JSON.toJSONString(question));
    }

    @OnClick({R.id.back, R.id.previous, R.id.answer_card, R.id.next, R.id.error_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_view:
                // Tapping the error view retries with the same arrange_id, read again from the
                // intent.
                int arrangeId = getIntent().getIntExtra("arrange_id", -1);
                presenter.loadExam(arrangeId);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.previous:
                // ViewPager clamps out-of-range indexes, so pressing previous on page 0 stays on
                // page 0.
                viewpager.setCurrentItem(viewpager.getCurrentItem() - 1);
                break;
            case R.id.next:
                viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                break;
            case R.id.answer_card:
                // The card is opened without extras and uses its defaults; it gets this paper from
                // its sticky EventBus subscription.
                EventBus.getDefault().postSticky(question);
                Intent intent = new Intent(this, ExaminationCardActivity.class);
                startActivityForResult(intent, 1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 matches the request code used when the answer card is opened.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                // position is the grid index of the tapped question, which equals its pager page;
                // false makes the jump without animation.
                int position = data.getIntExtra("position", 0);
                viewpager.setCurrentItem(position, false);
            }
            // SUBMIT_PAPER results are forwarded with their data, such as is_award, to whoever
            // started this exam.
            if (resultCode == ExaminationCardActivity.SUBMIT_PAPER) {
                setResult(resultCode, data);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCreate always creates the presenter, so it is present here.
        presenter.detach();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With 5 pages, page 0 hides previous, page 4 hides next and pages 1 to 3 show both
        // buttons. With a single page, position 0 matches the first branch, so next stays visible.
        if (position == 0) {
            previous.setVisibility(View.GONE);
            next.setVisibility(View.VISIBLE);
        } else if (position == viewpager.getAdapter().getCount() - 1) {
            next.setVisibility(View.GONE);
            previous.setVisibility(View.VISIBLE);
        } else {
            previous.setVisibility(View.VISIBLE);
            next.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
