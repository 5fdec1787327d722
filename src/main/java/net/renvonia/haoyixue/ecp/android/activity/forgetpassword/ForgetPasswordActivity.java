/*
 * Resets a forgotten password from an account name typed by the user, a new password typed twice,
 * and a phone number passed in by the previous screen. The Next button checks the fields in order
 * (name present, passwords equal, password strength) and only then calls the forget-password
 * service. A static callback holds the activity weakly and maps the reply to a toast; only the
 * success text closes the screen.
 */
package net.renvonia.haoyixue.ecp.android.activity.forgetpassword;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import java.lang.ref.WeakReference;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerCallback;
import net.renvonia.haoyixue.ecp.android.utils.CommonConsts;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edWord)
    EditText edWord;
    @BindView(R.id.edWordRe)
    EditText edWordRe;
    @BindView(R.id.ed_iphone)
    EditText edIphone;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.edit)
    TextView edit;
    //手机号
    private   String phonenumber;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        // May be null if the caller set no "phone" extra; it is passed to the service unchanged.
        phonenumber = getIntent().getStringExtra("phone");

        edWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
        edWordRe.setTransformationMethod(PasswordTransformationMethod.getInstance());

    }

    @OnClick({R.id.btnBack, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.tv_next:
                onclicknext();
                break;
        }
    }

    //下一步
    private void onclicknext() {
        //用户名
        if (edIphone.getText().toString() == null || edIphone.getText().toString().equals("")) {
            ToastUtil.showMessage("用户名不能为空");
        } else {
            // An empty first field and any mismatch with the repeat field get the same mismatch
            // toast. For example, "abc" against "abd" stops here.
            if (edWord.getText() == null || edWord.getText().toString().equals("") || !edWord.getText().toString().equals(edWordRe.getText().toString())) {
                ToastUtil.showMessage("密码不一致");
            } else {
                gotoRePassword(edIphone.getText().toString(), phonenumber, edWord.getText().toString());
            }
        }
    }

    private void gotoRePassword(String username, String phonenumber, String password) {

        // Each lookahead rejects a password drawn from only three of the four classes (upper,
        // lower, digit, non-word), so all four are required. The character set excludes
        // underscore, because underscore counts as a word character.
        String PW_PATTERN="^(?![A-Za-z0-9]+$)(?![a-z0-9\\W]+$)(?![A-Za-z\\W]+$)(?![A-Z0-9\\W]+$)[a-zA-Z0-9\\W]{8,}$";


        // The pattern alone allows 8 characters; this extra check raises the minimum to 12.
        // "Abcdefgh1234" fails for lack of a symbol, while "Abcdefgh12#!" passes both checks.
        if (!(password.matches(PW_PATTERN)&&password.length()>=12)) {
            ToastUtil.showMessage("密码长度不得低于12位，且必须是字母大小写、数字和特殊字符混合");
        } else {
            ServiceCaller.forgetPassword(username, phonenumber, password, new ForgetCallback(ForgetPasswordActivity.this));
        }

    }

    /**
     * Closing is keyed to the exact success text, so changing that string in onSuccess also
     * changes when the activity finishes.
     */
    private void showMessage(String msgId) {
        ToastUtil.showMessage(msgId);

        if (msgId.equals("修改密码成功")){
            ForgetPasswordActivity.this.finish();
        }
    }

    /**
     * The class is static and holds only a weak reference, so a pending request does not keep a
     * finished activity alive. Each callback returns early once the activity has been collected.
     */
    private static class ForgetCallback implements ServiceCallerCallback {

        private WeakReference<ForgetPasswordActivity> weakReference;

        ForgetCallback(ForgetPasswordActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onStartRequest() {

        }


        /**
         * Any failure shows the same not-bound-or-mismatched message, whatever the exception says.
         */
        @Override
        public void onFailure(JSONObject rawJSON, BusiException exception) {

            if (weakReference == null || weakReference.get() == null) {
                return;
            }

            ForgetPasswordActivity activity = weakReference.get();
            activity.showMessage("用户未绑定手机或手机号与账号不一致");


        }

        @Override
        public void onSuccess(JSONObject rawJSON) {
            if (weakReference == null || weakReference.get() == null) {
                return;
            }

            ForgetPasswordActivity activity = weakReference.get();

            // Reads status from the resultBean object of the raw reply; only status 1 counts as
            // success.
            if (rawJSON.getJSONObject("resultBean").getIntValue("status") ==CommonConsts.STATUS_OK) {
                //修改密码成功
                activity.showMessage("修改密码成功");
            } else {
                // Any other status shows the not-bound-or-mismatched text, with or without a
                // message key, so the server's own message is never displayed.
                if (rawJSON.getJSONObject("resultBean").containsKey("message")) {
                    activity.showMessage("用户未绑定手机或手机号与账号不一致");
                } else {
                    activity.showMessage("用户未绑定手机或手机号与账号不一致");
                }
            }


        }

        @Override
        public void onFinish() {
            if (weakReference == null || weakReference.get() == null) {
                return;
            }
            ForgetPasswordActivity activity = weakReference.get();

        }
    }

}
