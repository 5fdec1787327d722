/*
 * Shows a welcome page for one exam arrangement. The launching fragment passes the course name,
 * the score text and the arrange id as extras, and the page displays them. The start button opens
 * ExaminationActivity with request code 10000. When that activity returns result code 100, the
 * page shows the new score from its data and passes the same code and data back to the fragment.
 */
package net.renvonia.haoyixue.ecp.android.activity.examination;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;

public class ExaminationWelcomeActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.course_name)
    TextView courseName;
    @BindView(R.id.fraction)
    TextView fraction;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.start_test)
    TextView startTest;

    /**
     * 启动当前Activity的方法（用于启动考试欢迎页面, 需要的参数有：
     * fragment--当前Fragment的实例对象
     * requestCode--请求码
     * courseName--课程名称
     * score--当前成绩
     * arrangeId--安排id
     *
     * @param fragment    当前Fragment的实例对象
     * @param requestCode 请求码
     * @param courseName  课程名称
     * @param score       当前成绩
     * @param arrangeId   安排id
     */
    public static void startActivityForResult(Fragment fragment, int requestCode, String courseName, String score, int arrangeId) {
        // These extra keys must match the ones read in initView and onViewClicked.
        Intent intent = new Intent(fragment.getContext(), ExaminationWelcomeActivity.class);
        intent.putExtra("score", score);
        intent.putExtra("course_name", courseName);
        intent.putExtra("arrange_id", arrangeId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_welcome);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        String course_name = intent.getStringExtra("course_name");
        String mScore = intent.getStringExtra("score");
        courseName.setText(course_name);
        // A score string of "-1" marks an exam not yet answered: the fraction view is hidden and
        // 未答题 is shown instead. Any other value, for example "85", is shown as it is.
        if (mScore.equals("-1")) {
            fraction.setVisibility(View.GONE);
            score.setText("未答题");
        } else {
            score.setText(mScore);
        }
    }

    @OnClick({R.id.back, R.id.start_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.start_test:
                //start_test跳转到考试界面，即：ExaminationActivity
                int arrangeId = getIntent().getIntExtra("arrange_id", -1);
                ExaminationActivity.startActivityForResult(10000, this, arrangeId);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10000 with result 100 is handled; every other result is ignored and nothing
        // is passed back.
        if (requestCode == 10000 && resultCode == ExaminationCardActivity.SUBMIT_PAPER) {
            // Here the score arrives as an int, unlike the string extra used on launch, and
            // defaults to -1 if it is absent.
            int mScore = data.getIntExtra("score", -1);
            // Makes the fraction visible again, since initView may have hidden it for an
            // unanswered exam.
            fraction.setVisibility(View.VISIBLE);
            score.setText(String.valueOf(mScore));
            // Forwards the same result code and intent, so the launching fragment receives the new
            // score too.
            setResult(resultCode, data);
        }
    }
}
