/*
 * Second registration step. It collects an employee number, a name, a password entered twice, and
 * an organisation picked in RegisterClassifyActivity, then registers them with the phone number
 * passed from RegActivity. The employee number is checked with the server when its field loses
 * focus. RegCallback handles both that check and the final register call, and tells them apart by
 * the shared type field: 1 for the check, 0 for register. Whichever request started last therefore
 * decides how every reply is read. usernamesuccess is set only by the check, and it gates
 * registration.
 */
package net.renvonia.haoyixue.ecp.android.activity.register;

import android.content.Intent;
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
import net.renvonia.haoyixue.ecp.android.activity.registerclassify.RegisterClassifyActivity;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerCallback;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class RegSecondActivity extends BaseActivity {


    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_pasword)
    EditText edPasword;
    @BindView(R.id.ed_password)
    EditText edPasswordsec;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private String phonenumber;
    /**
     * The value "0" means no organisation has been picked, and gotoRegister will not register
     * while it stays "0".
     */
    String codeid = "0";
    /**
     * True only after the server confirmed the current employee number as available. Each check
     * result updates it.
     */
    private boolean usernamesuccess = false;
    /**
     * Tells RegCallback how to read the next reply: 0 for register, 1 for the username check.
     */
    private int type = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_second);
        ButterKnife.bind(this);
        initView();

    }

    @OnClick({R.id.btnBack, R.id.tv_classify, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.tv_classify:
                Intent it = new Intent(this, RegisterClassifyActivity.class);
                it.putExtra("codeid", codeid);
                // The picker's answer is accepted only for request 1001 with result code 123.
                startActivityForResult(it, 1001);
                break;
            case R.id.tv_next:
                gotoRegister();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==1001&&resultCode==123){
            // The chosen id replaces the "0" sentinel, and the display name is shown in place of
            // the prompt.
            codeid=data.getStringExtra("codeid");
            String codename=data.getStringExtra("codename");
            tvClassify.setText(codename);

        }
    }

    private void gotoRegister() {
        String username = edCode.getText().toString();
        String name = edName.getText().toString();
        String password = edPasword.getText().toString();
        String passwordsec = edPasswordsec.getText().toString();
        // Checks run in a fixed order: confirmed employee number, non-empty name, non-empty
        // matching passwords, picked organisation. For example, passwords abc and abd fail at the
        // third check and show the mismatch message.
        if (usernamesuccess) {
            if (name != null && !name.equals("")) {
                if (password != null && !password.equals("") && password.equals(passwordsec)) {
                    if (!codeid.equals("0")) {
                        // Set before the call, so the reply is read as a registration result.
                        type = 0;
                        ServiceCaller.register(username, name, password, codeid, phonenumber, new RegCallback(this));
                    } else {
                        ToastUtil.showMessage("请选择组织机构");
                    }
                } else {
                    ToastUtil.showMessage("用户密码不一致");
                }
            } else {
                ToastUtil.showMessage("姓名不能为空");
            }
        } else {
            ToastUtil.showMessage("员工编号不能为空或者员工编号已被使用");
            // A failed employee-number check clears all four text fields, including the name and
            // both passwords.
            removeText();
        }

    }

    private void removeText() {
        edCode.setText("");
        edName.setText("");
        edPasswordsec.setText("");
        edPasword.setText("");
    }

    private void initView() {
        edPasword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        edPasswordsec.setTransformationMethod(PasswordTransformationMethod.getInstance());
        phonenumber = getIntent().getStringExtra("phone");
        edCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs when the field loses focus. An empty field sends no request, so
                // usernamesuccess keeps its previous value.
                if (!hasFocus) {
                    if (edCode.getText() != null && !edCode.getText().toString().equals("")) {
                        type = 1;
                        // Each check uses a new callback. If several checks are in flight, the
                        // last reply to arrive sets usernamesuccess.
                        ServiceCaller.checkUsername(edCode.getText().toString(), new RegCallback(RegSecondActivity.this));
                    }
                }
            }
        });
    }

    private static class RegCallback implements ServiceCallerCallback {
        private WeakReference<RegSecondActivity> weakReference;

        RegCallback(RegSecondActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onStartRequest() {

        }

        @Override
        public void onFailure(JSONObject rawJSON, BusiException exception) {
            if (weakReference != null && weakReference.get() != null) {
                RegSecondActivity activity = weakReference.get();
                // A transport-level failure is reported according to type; for the check, it also
                // withdraws the employee number's approval.
                if (activity.type == 0) {
                    ToastUtil.showMessage("注册失败");
                } else {
                    ToastUtil.showMessage("员工编号重复");
                    activity.usernamesuccess = false;
                }

            }
        }

        @Override
        public void onSuccess(JSONObject rawJSON) {
            if (weakReference != null && weakReference.get() != null) {
                RegSecondActivity activity = weakReference.get();
                JSONObject jsbean = rawJSON.getJSONObject("resultBean");
                // A reply counts as successful only if resultBean contains status equal to "1".
                if (jsbean != null && jsbean.containsKey("status") && jsbean.getString("status").equals("1")) {
                    if (activity.type == 0) {
                        ToastUtil.showMessage("注册成功");
                        activity.finish();
                    } else {
                        // For the check, the boolean in data decides. A missing or false value
                        // means the employee number is taken.
                        if (jsbean.containsKey("data") && jsbean.getBooleanValue("data")) {
                            ToastUtil.showMessage("员工编号可使用");
                            activity.usernamesuccess = true;
                        } else {
                            ToastUtil.showMessage("员工编号重复");
                            activity.usernamesuccess = false;
                        }

                    }

                } else {
                    // The server's message is preferred. Without one, the fallback depends on
                    // type, the same way as in onFailure.
                    if (jsbean != null && jsbean.containsKey("message")) {
                        ToastUtil.showMessage(jsbean.getString("message"));
                    } else {
                        if (activity.type == 0) {
                            ToastUtil.showMessage("注册失败");
                        } else {
                            ToastUtil.showMessage("员工编号重复");
                            activity.usernamesuccess = false;
                        }
                    }

                }


            }
        }

        @Override
        public void onFinish() {
            if (weakReference != null && weakReference.get() != null) {
                RegSecondActivity activity = weakReference.get();
            }


        }


    }
}
