/*
 * Drives one SMS-code verification screen that is reused for five flows, chosen by the "type"
 * intent extra: register, password, phone, rephone and forget. Tapping send checks for an
 * 11-character number, starts a 60-second countdown and asks ServiceCaller for a code. The
 * countdown runs on a Timer that posts ticks to mhandler, and MessageCallback stores the returned
 * code in backnumber. Tapping next compares the typed 4-character code with backnumber. On a match
 * it opens the next screen, binds the number through RegPresenter, or, for rephone, opens a nested
 * phone-mode instance and passes its result back. The click handler, mhandler and the failure
 * callback all read and write the countdown in timers.
 */
package net.renvonia.haoyixue.ecp.android.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.ModifyPasswordActivity;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.forgetpassword.ForgetPasswordActivity;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerCallback;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class RegActivity extends BaseActivity implements RegContract.View {
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.ed_iphone)
    EditText edIphone;
    @BindView(R.id.ed_word)
    EditText edWord;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Seconds left in the countdown. The value 60 means idle, and the send button only acts at
     * exactly 60. mhandler puts the value back to 60 once the count has run out.
     */
    private int timers = 60;
    /**
     * Sends one tick per second while a countdown runs. A new one is made for each send, and it is
     * cancelled at zero, when sending fails, and in onDestroy.
     */
    private Timer timer;
    /**
     * The number captured when a code was requested. Later flows and the bind request use this
     * value, not the current text of the field.
     */
    private String phonenumber;
    String type;
    /**
     * Template identifier sent with each code request. initData sets it for each flow.
     */
    String postcode;
    /**
     * The code the user must type. It starts as a 10-character placeholder, so no 4-character
     * input can match it until the server returns a real code.
     */
    String backnumber = "backnumber";
    RegPresenter presenter;
    /**
     * Request code for the nested phone-mode screen that the rephone flow launches.
     * onActivityResult matches on it.
     */
    int REPHONE = 987;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Views must be bound before initData runs, because initData writes into them.
        ButterKnife.bind(this);
        presenter = new RegPresenter(this);
        initData();
    }

    @OnClick({R.id.btnBack, R.id.tv_next, R.id.tv_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.tv_next:
                gotoWhere();
                break;
            case R.id.tv_post:
                // Taps during a running countdown are ignored, because timers is below 60 then.
                if (timers == 60) {

                    // Only the character count is checked, so any 11 characters are accepted as a
                    // number.
                    if (edIphone.getText() == null || edIphone.length() != 11) {
                        ToastUtil.showMessage("请输入正确的手机号");
                    } else {
                        phonenumber = edIphone.getText().toString();
                        // A code sent before, to this number or another, no longer counts.
                        backnumber = "backnumber";
                        // The countdown starts before the request goes out. If the request fails,
                        // MessageCallback ends the countdown early.
                        TimerToPost();
                        ServiceCaller.getMessage(phonenumber, postcode, new MessageCallback(this));
                    }
                }
                break;
        }
    }

    private void initData() {
        type = getIntent().getStringExtra("type");
        // Each flow sets the button text, the template and the title. gotoWhere branches on the
        // same five type values.
        if (type.equals("register")) {
            tvNext.setText("下一步");
            postcode = "SMS_189515530";
            title.setText("用户注册");
        } else if(type.equals("password")) {
            tvNext.setText("下一步");
            postcode = "SMS_189515529";
            title.setText("修改密码");
            // In the password and rephone flows the number is filled in and locked. The user must
            // still tap send, because only that stores phonenumber.
            edIphone.setText(getIntent().getStringExtra("phone"));
            edIphone.setFocusable(false);
            edIphone.setFocusableInTouchMode(false);
        }else if(type.equals("phone")){
            tvNext.setText("绑定");
            postcode="SMS_189515528";
            title.setText("绑定手机号");
        }else if(type.equals("rephone")){
            tvNext.setText("下一步");
            postcode="SMS_189515529";
            title.setText("修改手机号");
            edIphone.setText(getIntent().getStringExtra("phone"));
            edIphone.setFocusable(false);
            edIphone.setFocusableInTouchMode(false);
        }else if(type.equals("forget")){
            tvNext.setText("下一步");
            postcode="SMS_189515529";
            title.setText("忘记密码");
        }
    }

    /**
     * Every branch applies the same test: the text is non-null, exactly 4 characters long, and
     * equal to backnumber. For example, if the server returned 1234, typing 1234 passes, while 123
     * fails on length before the comparison.
     */
    private void gotoWhere() {
        if (type.equals("register")) {
            if (edWord.getText() != null && edWord.getText().length() == 4&&edWord.getText().toString().equals(backnumber)) {
                Intent it=new Intent(this, RegSecondActivity.class);
                it.putExtra("phone",phonenumber);
                startActivity(it);
                finish();
            } else {
                ToastUtil.showMessage("验证码有误");
            }
        }
        else if(type.equals("phone")){
            if(edWord.getText() != null && edWord.getText().length() == 4 && edWord.getText().toString().equals(backnumber)){
                // The bind outcome comes back asynchronously, through showSuccess or
                // showErrowMessage.
                presenter.bindPhone(phonenumber);
            }else {
                ToastUtil.showMessage("验证码有误");
            }
        }else if(type.equals("password")){
            if (edWord.getText() != null && edWord.getText().length() == 4 && edWord.getText().toString().equals(backnumber)){
                Intent it=new Intent(this, ModifyPasswordActivity.class);
                startActivity(it);
                finish();
            } else {
                ToastUtil.showMessage("验证码有误");
            }
        }else if(type.equals("rephone")){
            if(edWord.getText() != null && edWord.getText().length() == 4 && edWord.getText().toString().equals(backnumber)){
                // After the old number is verified, a second instance of this screen runs in phone
                // mode. Its showSuccess returns result 321 with the new number, and
                // onActivityResult relays that upward.
                Intent it=new Intent(this, RegActivity.class);
                it.putExtra("type","phone");
                startActivityForResult(it,REPHONE);
            }else {
                ToastUtil.showMessage("验证码有误");
            }
        }else if(type.equals("forget")){
            if(edWord.getText() != null && edWord.getText().length() == 4 && edWord.getText().toString().equals(backnumber)){
                Intent it=new Intent(this, ForgetPasswordActivity.class);
                it.putExtra("phone",phonenumber);
                startActivity(it);
                finish();
            }else {
                ToastUtil.showMessage("验证码有误");
            }
        }
    }

    private void TimerToPost() {
// 启动定时任务，每次延时1s
        timer = new Timer(true);
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                // The task runs on the timer thread, so it only posts a message. The view updates
                // happen in mhandler, on the main thread where the activity was created.
                mhandler.sendEmptyMessage(1);
            }
        };
// 立即执行，之后每隔1秒执行1次task
        timer.schedule(task, 0, 1000);
    }

    @Override
    public void showloading() {
        showMask();
    }

    @Override
    public void hideloading() {
        hideMask();
    }

    @Override
    public void showSuccess(String message) {
        ToastUtil.showMessage("绑定成功");
        Intent it=new Intent();
        it.putExtra("phone",phonenumber);
        setResult(321,it);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child closed with back returns no data, so in that case this screen stays open.
        if (requestCode==REPHONE && data != null){
            String phone=data.getStringExtra("phone");
            Intent it=new Intent();
            it.putExtra("phone",phone);
            setResult(321,it);
            finish();
        }
    }

    @Override
    public void showErrowMessage(String message) {
        ToastUtil.showMessage(message);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled and pending ticks are dropped, so no tick touches the views after
        // the screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        mhandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Each tick lowers timers and shows the seconds on a grey background. When timers is already
     * zero, the tick restores the orange send button, stops the timer and sets timers back to 60.
     * Because the first tick fires at once, timers goes 60 to 59 at 0 s and reaches 0 at 59 s, so
     * the reset happens on the tick at 60 s.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (timers > 0) {
                timers--;
                tvPost.setBackground(getResources().getDrawable(R.drawable.shape_5_corner_huise));
                tvPost.setText(timers + "s");
            } else {
                tvPost.setBackground(getResources().getDrawable(R.drawable.shape_5_corner_orange));
                tvPost.setText("发送");
                if (timer != null) {
                    timer.cancel();// 退出计时器
                }
                timers = 60;
            }
        }
    };

    /**
     * A static class holding only a weak reference, so a pending request does not keep the
     * activity alive.
     */
    private static class MessageCallback implements ServiceCallerCallback {
        private WeakReference<RegActivity> weakReference;

        MessageCallback(RegActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onStartRequest() {

        }

        @Override
        public void onFailure(JSONObject rawJSON, BusiException exception) {
            if (weakReference != null && weakReference.get() != null) {
                RegActivity activity = weakReference.get();
                ToastUtil.showMessage("验证码发送失败");
                if (activity.timer != null) {
                    activity.timer.cancel();
                }
                // Queued ticks are dropped, then timers is forced to 0 and a single tick is sent.
                // That tick takes the reset branch and brings the send button back at once.
                activity.mhandler.removeMessages(1);
                activity.timers = 0;
                activity.mhandler.sendEmptyMessage(1);
            }
        }

        @Override
        public void onSuccess(JSONObject rawJSON) {
            if (weakReference != null && weakReference.get() != null) {
                RegActivity activity = weakReference.get();
                //获取验证码
                String code = rawJSON.getJSONObject("resultBean").getJSONObject("data").getString("code");
                if (code.equals("NOT_EXIST_MOBILE")) {
                    ToastUtil.showMessage("手机号码不存在或是该手机未绑定学习账号");
                } else if (code.equals("EXIST_MOBILE")) {
                    ToastUtil.showMessage("用户库中已存在的电话号");
                } else {
                    activity.backnumber = code;
                }
            }
        }

        @Override
        public void onFinish() {
            if (weakReference != null && weakReference.get() != null) {
                RegActivity activity = weakReference.get();
            }
        }


    }
}
