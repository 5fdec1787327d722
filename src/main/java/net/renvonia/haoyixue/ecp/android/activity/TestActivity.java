/*
 * Waiting screen shown before an exam starts. It reads the exam name, the start time and the
 * caller's current time from the intent. A Handler then ticks once a second, showing its own copy
 * of the current time and advancing it by 1000 ms. When that time reaches the start time, it opens
 * ExaminationsActivity with the exam identifiers passed through. This screen finishes itself once
 * that one returns, and stops ticking when it is left.
 */
package net.renvonia.haoyixue.ecp.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.examination.ExaminationsActivity;

//考试开始前的等待页面
public class TestActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.card_title)
    TextView cardTitle;
    @BindView(R.id.work_names)
    TextView workNames;
    @BindView(R.id.work_time)
    TextView workTime;
    @BindView(R.id.current_time)
    TextView currentTime;
    String worknames;
    long worktimes;
    /**
     * This is the clock shown on screen. It starts from the intent value and only the handler
     * advances it, so the device clock is never read.
     */
    long currenttimes;
    private int pkid;  //arrangeid
    private int type;
    private int conutine_time;
    private int pkids; //pkid
    private int status;

    int s = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ceshiss);
        ButterKnife.bind(this);
        initdata();
    }

    private void initdata() {
        worknames = getIntent().getStringExtra("name");
        // Missing times default to 0. With both at 0, the first tick advances to 1000, which
        // already meets the start condition.
        worktimes = getIntent().getLongExtra("start_time", 0);
        currenttimes = getIntent().getLongExtra("current_time", 0);
        pkid = getIntent().getIntExtra("arrange_id", 0);
        type = getIntent().getIntExtra("type", 0);
        conutine_time = getIntent().getIntExtra("exam_time", 0);
        pkids = getIntent().getIntExtra("pkid", 0);
        status = getIntent().getIntExtra("status", 0);

        workNames.setText(worknames);
        workTime.setText("考试时间: " + gettime(worktimes));
        // Sends the first tick immediately, and each later tick reschedules itself.
        myHandler.sendEmptyMessage(0);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    //每秒刷新当前时间，到达考试开始时间时跳转考试页面
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            currentTime.setText("当前时间: " + gettime(currenttimes));
            currenttimes += 1000;
            // Example: start 10:00:00 and current 09:59:58. Tick one shows 9:59:58 and advances to
            // 9:59:59, which is still earlier, so it reposts. Tick two shows 9:59:59, reaches
            // 10:00:00 and launches the exam. The displayed time is therefore one second behind
            // the value being compared.
            if (currenttimes >= worktimes) { //时间开始时跳转考试页面
                Intent intent = new Intent(TestActivity.this, ExaminationsActivity.class);
                intent.putExtra("arrange_id",pkid);  //arrange id
                intent.putExtra("type",type);
                intent.putExtra("exam_time",conutine_time); //考试时间
                intent.putExtra("pkid",pkids); //id
                intent.putExtra("status",status); //status
                startActivityForResult(intent,1);
            } else {
                // Rescheduling happens only in this branch, so the ticking stops once the exam
                // screen is launched.
                myHandler.sendEmptyMessageDelayed(0, 1000);
            }
            super.handleMessage(msg);

        }
    };

    /**
     * Formats the time in the device's default time zone as year.month.day hour:minute:second.
     * MONTH is zero-based, so 1 is added. Fields are not zero-padded, so 9:05:03 prints as 9:5:3.
     */
    private String gettime(long times) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(times);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        return year + "." + month + "." + day + "  " + hour + ":" + minute + ":" + second;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the exam screen, whatever its code, closes this waiting page too.
        finish();
    }
}
