/*
 * Shows a required course's test tab: the score or a status message, and a button that opens the
 * test screen. On activity creation it reads the course from the host, so the host must be a
 * RequiredCourseDetailedActivity that already holds a course. Once the course end time has passed,
 * the button is hidden and a course with no test record gets the ended message. Clicking the
 * button starts ExaminationWelcomeActivity with request code 1000; a result code of 100 carrying a
 * score redraws the score line, and refreshScore redraws it with any score given.
 */
package net.renvonia.haoyixue.ecp.android.fragment.requiredcourse;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.examination.ExaminationWelcomeActivity;
import net.renvonia.haoyixue.ecp.android.activity.requiredcourse.detail.RequiredCourseDetailedActivity;
import net.renvonia.haoyixue.ecp.android.bean.CompulsoryCourse;
import net.renvonia.haoyixue.ecp.android.widget.MultiScrollableViewHelper;

/**
 * 考试Tabs。
 */

public class ExaminationFragment extends Fragment implements MultiScrollableViewHelper.ScrollableContainer {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.goto_test)
    TextView gotoTest;

    /**
     * Passed only to ExaminationWelcomeActivity; stays null when the no-argument constructor is
     * used.
     */
    private String courseName;

    /**
     * For the system's restore only: RequiredCourseDetailedActivity removes restored pages and
     * builds them anew.
     */
    public ExaminationFragment() {
    }

    public ExaminationFragment(String courseName) {
        this.courseName = courseName;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_requierd_test, container, false);
        // Fills score and gotoTest and hooks gotoTest's click to onViewClicked.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the activity is created, since initView reads the course from it.
        initView();
    }

    private void initView() {
        RequiredCourseDetailedActivity mActivity = (RequiredCourseDetailedActivity) getActivity();
        CompulsoryCourse course = mActivity.getCourse();
        CompulsoryCourse.TestRecordBean testRecord = course.getTestRecord();

        boolean outTime = false;
        // The end time is compared with System.currentTimeMillis, so it is taken as epoch
        // milliseconds; an end time equal to now does not count as ended.
        if (course.getCourse().getEndTime() < System.currentTimeMillis()) {
            outTime = true;
        }
        // Without a test record, the message depends on whether the course has ended; with one,
        // the score line is shown whatever the end time.
        if (testRecord == null) {
            score.setText(outTime ? "课程已结束，您未参加测试" : "请学习完成后参加测试");
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder("测试成绩:  " + testRecord.getScore());

            // Characters 0 to 5 are the label and colon; the rest, two spaces and the score, gets
            // the second colour. For a score of 85 the text has 9 characters and the second span
            // runs from 5 to 9.
            builder.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.c3_1)), 0, 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.red_light)), 5, builder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            score.setText(builder);
        }

        // After the end time the button is hidden even when a score exists.
        if (outTime) {
            gotoTest.setVisibility(View.GONE);
        }

    }

    @Override
    public View getScrollableView() {
        // Returns null, so no inner scrollable view is offered to the container helper.
        return null;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears score and gotoTest and removes the click listener once the view is gone.
        unbinder.unbind();
    }

    @OnClick(R.id.goto_test)
    public void onViewClicked() {
        RequiredCourseDetailedActivity mActivity = (RequiredCourseDetailedActivity) getActivity();
        CompulsoryCourse course = mActivity.getCourse();
        int testArrangeId = course.getTestArrangeId();
        CompulsoryCourse.TestRecordBean testRecord = course.getTestRecord();
        // A missing record is sent as the string -1, otherwise the score as text.
        String score = testRecord == null ? "-1" : String.valueOf(testRecord.getScore());
        // Started from the fragment, so the result returns to this fragment's onActivityResult
        // under request code 1000.
        ExaminationWelcomeActivity.startActivityForResult(this, 1000, courseName, score, testArrangeId);
    }

    /**
     * Same two-colour line as initView with the given score; it needs the fragment attached, since
     * colours come from getActivity.
     */
    public void refreshScore(int score) {
        SpannableStringBuilder builder = new SpannableStringBuilder("测试成绩:  " + score);

        builder.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.c3_1)), 0, 5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.red_light)), 5, builder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.score.setText(builder);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 with result code 100 and a non-null intent redraws the score; a
        // missing score extra shows -1.
        if (requestCode == 1000 && resultCode == 100 && data != null) {
            int score = data.getIntExtra("score", -1);

            SpannableStringBuilder builder = new SpannableStringBuilder("测试成绩:  " + score);

            builder.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.c3_1)), 0, 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.red_light)), 5, builder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.score.setText(builder);
        }
    }
}
