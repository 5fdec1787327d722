/*
 * Lets the user change their password: the three fields are checked locally, then an
 * "updatePassword" call is sent to "securityService" with the stored username. Two intent extras
 * control the flow. "policy" turns on a strength check for the new password. A non-empty
 * "password_rule" marks a forced change, which blocks leaving the screen and opens MainActivity
 * after success. On success the server's returned value is saved through
 * SharedPreferencesUtil.saveCK before the screen closes.
 */
package net.renvonia.haoyixue.ecp.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.main.MainActivity;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.helper.edittext.ChineseFilter;
import net.renvonia.haoyixue.ecp.android.rpc.Method;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.SimpleServiceCallback;
import net.renvonia.haoyixue.ecp.android.utils.NetworkUtil;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.widget.DXEditText;

public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * When false, ModifyPassword accepts any new password that passed checkIsCanModify; when true,
     * it must also pass the strength rule.
     */
    private boolean password_policy;
    /**
     * Non-empty text means a forced change: back is refused, success continues to MainActivity,
     * and this text is the message shown when the strength check fails.
     */
    private String password_rule;
    private DXEditText oldPassword;
    private DXEditText newPassword;
    private DXEditText confirmPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modefy_password);

        password_policy = getIntent().getBooleanExtra("policy", false);
        password_rule = getIntent().getStringExtra("password_rule");

        findViews();
    }


    private void findViews() {
        View back = findViewById(R.id.btnBack);
        View preserve = findViewById(R.id.preserve);
        oldPassword = (DXEditText) findViewById(R.id.old_password);
        newPassword = (DXEditText) findViewById(R.id.new_password);
        confirmPassword = (DXEditText) findViewById(R.id.confirm_new_password);

        back.setOnClickListener(this);
        preserve.setOnClickListener(this);

        addChineseFilter(newPassword);
        addChineseFilter(confirmPassword);
        addChineseFilter(oldPassword);
    }

    /**
     * Copies the existing filters into an array one slot longer and puts ChineseFilter last. Any
     * filters already on the field keep working instead of being replaced.
     */
    private void addChineseFilter(EditText editText) {
        InputFilter[] filters = editText.getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = new ChineseFilter();
        editText.setFilters(newFilters);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                // Same gate as onBackPressed, so the on-screen back button cannot skip a forced
                // change either.
                if (password_rule != null && !password_rule.equals("")) {
                    ToastUtil.showMessage("修改密码之后才能进入app");
                } else {
                    finish();
                }
                break;
            case R.id.preserve:
                // Local validation runs first, then the network check, so no request is sent with
                // bad input or no connection.
                if (checkIsCanModify()) {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        ModifyPassword();
                    } else {
                        ToastUtil.showText(this, "请检查您的网络连接");
                    }
                }
                break;
        }
    }

    private void ModifyPassword() {
        // The four lookaheads reject passwords made only of letters and digits, only lowercase,
        // digits and symbols, only letters and symbols, or only uppercase, digits and symbols. A
        // match therefore needs an uppercase letter, a lowercase letter, a digit and a non-word
        // character, with at least 8 characters. Underscore matches none of the allowed classes,
        // so it is rejected.
        final String PW_PATTERN = "^(?![A-Za-z0-9]+$)(?![a-z0-9\\W]+$)(?![A-Za-z\\W]+$)(?![A-Z0-9\\W]+$)[a-zA-Z0-9\\W]{8,}$";
        String oldWord = oldPassword.getText().toString().trim();
        String newWord = newPassword.getText().toString().trim();
        // && binds tighter than ||, so this reads (strong and at least 12 long) or policy off. For
        // example, "Abcdefgh12!x" (12 characters) passes with policy on, while "Abcdef12!" fails
        // the length test; with policy off, any input goes through.
        if (newWord.matches(PW_PATTERN) && newWord.length() >= 12 || !password_policy) {
            Map<String, Object> param = new HashMap<>();
            param.put("username", SharedPreferencesUtil.getUserName(this));
            param.put("oldpwd", oldWord);
            param.put("newpwd", newWord);
            // The mask is shown before the call and hidden in both onSuccess and onFailure.
            showMask();
            ServiceCaller.callCommonService("securityService", "updatePassword", param, Method.POST, new SimpleServiceCallback(this) {
                @Override
                public void onSuccess(final JSONObject rawJSON) {
                    hideMask();
                    super.onSuccess(rawJSON);
                    ToastUtil.showText(context, "修改成功");
                    // The new value is taken from resultBean.data and replaces the stored one
                    // before the screen closes.
                    String newCK = rawJSON.getJSONObject("resultBean").getString("data");

                    SharedPreferencesUtil.saveCK(ModifyPasswordActivity.this, newCK);
                    // On a forced change, MainActivity is opened before this screen finishes;
                    // otherwise the screen simply returns to its caller.
                    if (password_rule != null && !password_rule.equals("")) {
                        Intent intent = new Intent(ModifyPasswordActivity.this, MainActivity.class);
                        startActivity(intent);
                        ModifyPasswordActivity.this.finish();
                    } else {
                        ModifyPasswordActivity.this.finish();
                    }

                }

                @Override
                public void onFailure(JSONObject rawJSON, BusiException exception) {
                    hideMask();
                    // Uses the server's message when there is one, otherwise a generic failure
                    // text.
                    String msg = exception.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showText(context, msg);
                    } else {
                        ToastUtil.showText(context, "修改失败，请稍后再试");
                    }
                }
            });
        } else {
            // Reached only when policy is on and the new password fails the rule; the rule text
            // itself is the message shown, or the rule checked here when none was handed on.
            ToastUtil.showMessage(TextUtils.isEmpty(password_rule) ? "密码至少12位，须含大写字母、小写字母、数字和符号" : password_rule);
        }
    }


    @Override
    public void onBackPressed() {
        if (password_rule != null && !password_rule.equals("")) {
            ToastUtil.showMessage("修改密码之后才能进入app");
        } else {
            finish();
        }
    }

    /**
     * Checks run in order: old password present, new password present, confirmation present, new
     * equals confirmation, new differs from old. The first failure shows its toast and returns
     * false. All values are trimmed, so "abc " and "abc" count as equal.
     */
    private boolean checkIsCanModify() {
        String oldWord = oldPassword.getText().toString().trim();
        String newWord = newPassword.getText().toString().trim();
        String confirmWord = confirmPassword.getText().toString().trim();
        if (!TextUtils.isEmpty(oldWord)) {
            if (!TextUtils.isEmpty(newWord)) {
                if (!TextUtils.isEmpty(confirmWord)) {
                    if (newWord.equals(confirmWord)) {
                        if (!oldWord.equals(newWord)) {
                            return true;
                        } else {
                            ToastUtil.showText(this, "新密码与原密码一致不需要修改");
                        }

                    } else {
                        ToastUtil.showText(this, "新密码与确认密码不一致");
                    }
                } else {
                    ToastUtil.showText(this, "请确认新密码");
                }
            } else {
                ToastUtil.showText(this, "请输入新密码");
            }
        } else {
            ToastUtil.showText(this, "请输入原密码");
        }
        return false;
    }
}
