/*
 * Runs the login screen: a username and password form, a picker for the unit (server) to log in
 * to, and the login request itself. Which controls show and where the unit list comes from depend
 * on comparing the app_name string resource with fixed names in onCreate, findViews and onClick. A
 * unit picked in the dialog reaches mhandler as a message, and mhandler shows its name and saves
 * its server address and name to SharedPreferences. Login sets isLogin, waits 800 ms and then
 * calls ServiceCaller.logins with a LoginCallback. Each callback step checks isLogin, so a login
 * cancelled with Back is ignored; a success opens MainActivity or ModifyPasswordActivity.
 */
package net.renvonia.haoyixue.ecp.android.activity.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.BuildConfig;
import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.ChangeServerActivity;
import net.renvonia.haoyixue.ecp.android.activity.ModifyPasswordActivity;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.activity.main.MainActivity;
import net.renvonia.haoyixue.ecp.android.activity.register.RegActivity;
import net.renvonia.haoyixue.ecp.android.application.AppContext;
import net.renvonia.haoyixue.ecp.android.bean.DominBean;
import net.renvonia.haoyixue.ecp.android.exception.BusiException;
import net.renvonia.haoyixue.ecp.android.helper.edittext.BlankFilter;
import net.renvonia.haoyixue.ecp.android.helper.edittext.ChineseFilter;
import net.renvonia.haoyixue.ecp.android.helper.edittext.EmojiFilter;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCaller;
import net.renvonia.haoyixue.ecp.android.rpc.ServiceCallerCallback;
import net.renvonia.haoyixue.ecp.android.utils.DensityUtils;
import net.renvonia.haoyixue.ecp.android.utils.DialogUtil;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The activity is the listener for every control it wires in findViews, so onClick, onTouch and
 * onEditorAction tell the views apart by id; onCheckedChanged serves the single agreement
 * checkbox, and onLongClick is wired only to loginImage.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, TextView.OnEditorActionListener, CompoundButton.OnCheckedChangeListener, View.OnLongClickListener {

    private ImageView loginImage;
    private EditText userName;
    private EditText passWord;
    private TextView login;
    private View progress;
    private CheckBox checkBox;
    private TextView tv_checkdomin;
    private TextView tv_register;
    private TextView tv_forget;
    private TextView tv_updatedomain;
    /**
     * Shared unit list. It is replaced by a network response in initdata or clickdata (on the
     * OkHttp callback thread) or by initAdress, and read by mhandler with a 1-based index.
     */
    DominBean dominBean = new DominBean();
    private LinearLayout linear_checkdomin;
    private View view_lines;
    private TextView tv_appname;
    String ck;
    private ImageView login_images;
    /**
     * True from goToLogin until onFinish or a Back press. LoginCallback reads it to tell a live
     * login from one the user abandoned.
     */
    private boolean isLogin;
    /**
     * 单位选择
     */
    private String dominadress;
    /**
     * msg.what is the dialog position, where position 0 is the heading row, so the unit is
     * data.get(what - 1). Example: tapping the second unit sends 2 and reads data.get(1). The
     * single-unit case sends 1 and selects data.get(0). Created without a Looper argument, the
     * Handler runs on the thread that builds the activity.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int position = msg.what;
            tv_checkdomin.setText(dominBean.getData().get(position - 1).getName());
            tv_checkdomin.setTextColor(getResources().getColor(R.color.c4_7));
            tv_updatedomain.setVisibility(View.VISIBLE);
            // The saved address is the entry's server_name with "/portal" appended; for example
            // "test-two.example" becomes "test-two.example/portal". isCanLogin later reads it back
            // through getServerAddress.
            dominadress = dominBean.getData().get(position - 1).getServer_name()+"/portal";
            SharedPreferencesUtil.saveServerAddress(LoginActivity.this, dominadress);
            SharedPreferencesUtil.saveDominNmae(LoginActivity.this, dominBean.getData().get(position - 1).getName());
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be looked up before the app-name branches below, because those branches
        // hide or show them.
        setContentView(R.layout.activity_login);

        //全屏显示
        Window _window = getWindow();
        // Hides the status bar for this window.
        _window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findViews();
        String appnames = getResources().getString(R.string.app_name);
        Log.e("appname", appnames + "appname--");
        // Two app names fetch the unit list from a remote endpoint, one name uses the local list
        // in initAdress, and two more only hide parts of the header. Any other name gets no unit
        // setup here.
        if (getResources().getString(R.string.app_name).equals("销售乐学苑")) {
            String url = "http://tenants-one.example/admin/mvc/service/tenant/getAllTenants.json";
            initdata(url);
        } else if (getResources().getString(R.string.app_name).equals("昆仑学苑")) {
            String url = "http://tenants-two.example/admin/mvc/service/tenant/getAllTenants.json";
            initdata(url);
        } else if (getResources().getString(R.string.app_name).equals("测试服")) {
            initAdress();
        } else if (getResources().getString(R.string.app_name).equals("鼎讯学院")) {
            tv_appname.setVisibility(View.GONE);
            linear_checkdomin.setVisibility(View.GONE);
            view_lines.setVisibility(View.GONE);
            loginImage.setVisibility(View.GONE);
            login_images.setVisibility(View.VISIBLE);
        } else if(getResources().getString(R.string.app_name).equals("昆仑燃气学院")){
            linear_checkdomin.setVisibility(View.GONE);
            view_lines.setVisibility(View.GONE);
        }
        // Input filters are appended after findViews, so they stack on top of any filters the
        // layout already set. initUserName then pre-fills the last saved user name.
        addFilters();
        initUserName();
    }

    /**
     * Shows the user name that saveUserName stored after an earlier successful login. An empty or
     * missing value leaves the field blank.
     */
    private void initUserName() {
        String userName = SharedPreferencesUtil.getUserName(this);
        if (!TextUtils.isEmpty(userName)) {
                this.userName.setText(userName);
        }
    }

    /**
     * Fetches units only on first use, when no server address is saved yet. Otherwise it just
     * shows the saved unit name. editlist starts with a heading row so that dialog positions line
     * up with the 1-based index mhandler expects.
     */
    private void initdata(String url) {
        List<String> editlist = new ArrayList<>();
        editlist.add("选择单位");
        String serverAddress = SharedPreferencesUtil.getServerAddress(this);
        if (TextUtils.isEmpty(serverAddress)) {
            // A new client is built per call; nothing else in the activity shares it.
            OkHttpClient mOkHttpClient = new OkHttpClient();

//创建一个Request
            final Request request = new Request.Builder()
                    .url(url)
                    .build();
//new call
            Call call = mOkHttpClient.newCall(request);
//请求加入调度
            call.enqueue(new Callback() {
                // A network failure is silent: the picker keeps its current text and the user can
                // tap it to retry through clickdata.
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // An error page or a body without a unit list leaves the units as they are.
                    String s = response.body().string();
                    if (!response.isSuccessful()) {
                        return;
                    }
                    // fastjson pulls the "resultBean" member out as a JSON string, and Gson turns
                    // that string into a DominBean. Because this runs on OkHttp's background
                    // thread, dominBean is reassigned off the UI thread.
                    String domins = JSONObject.parseObject(s).getString("resultBean");
                    Gson gson = new Gson();
                    dominBean = gson.fromJson(domins, DominBean.class);
                    if (dominBean == null || dominBean.getData() == null) {
                        return;
                    }
                    List<DominBean.DataBean> dominlist = dominBean.getData();
                    // Two or more units open the chooser; the dialog is posted with runOnUiThread
                    // because it must be shown on the UI thread. Exactly one unit is selected
                    // automatically through mhandler. An empty list changes nothing.
                    if (dominlist.size() > 1) {
                        for (DominBean.DataBean domin : dominlist) {
                            editlist.add(domin.getName());
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // For this one app name the chooser is suppressed even when the
                                // fetch succeeds; findViews also hides the picker row for it.
                                if(!getResources().getString(R.string.app_name).equals("技能中油")) {
                                    showChooseCollegeDialog(editlist);
                                }
                            }
                        });
                    } else if (dominlist.size() == 1) {
                        mhandler.sendEmptyMessage(1);
                    }
                }
            });
        } else {
            // A saved address means a unit was chosen before, so its stored name is shown in place
            // of fetching again.
            String dominname = SharedPreferencesUtil.getDominname(this);
            tv_checkdomin.setText(dominname);
            tv_checkdomin.setTextColor(getResources().getColor(R.color.c4_7));
        }
    }

    /**
     * Same request and handling as initdata, but it always fetches, whatever address is saved, and
     * it has no app-name exception. The picker and the switch label call it so the user can
     * re-choose a unit.
     */
    private void clickdata(String url) {
        List<String> editlist = new ArrayList<>();
        editlist.add("选择单位");
        SharedPreferencesUtil.getServerAddress(AppContext.getContext());
        OkHttpClient mOkHttpClient = new OkHttpClient();
//创建一个Request
        final Request request = new Request.Builder()
                .url(url)
                .build();
//new call
        Call call = mOkHttpClient.newCall(request);
//请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An error page or a body without a unit list leaves the units as they are.
                String s = response.body().string();
                if (!response.isSuccessful()) {
                    return;
                }
                String domins = JSONObject.parseObject(s).getString("resultBean");
                Gson gson = new Gson();
                dominBean = gson.fromJson(domins, DominBean.class);
                if (dominBean == null || dominBean.getData() == null) {
                    return;
                }
                List<DominBean.DataBean> dominlist = dominBean.getData();
                if (dominlist.size() > 1) {
                    for (DominBean.DataBean domin : dominlist) {
                        editlist.add(domin.getName());
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showChooseCollegeDialog(editlist);
                        }
                    });
                } else if (dominlist.size() == 1) {
                    mhandler.sendEmptyMessage(1);
                }
            }
        });

    }


    /**
     * Each helper appends one filter to the field's current array, so both fields end up running
     * the emoji, blank and Chinese filters in that order, after any filters set by the layout.
     */
    private void addFilters() {
        addEmojiFilter(userName);
        addEmojiFilter(passWord);
        addBlankAbleFilter(userName);
        addBlankAbleFilter(passWord);
        addChineseFilter(passWord);
        addChineseFilter(userName);
    }

    /**
     * Copies the existing filters and appends an EmojiFilter, so a layout limit is kept. Example:
     * [LengthFilter] becomes [LengthFilter, EmojiFilter].
     */
    private void addEmojiFilter(EditText editText) {
        InputFilter[] oldFilters = editText.getFilters();
        InputFilter[] newFilters = new InputFilter[oldFilters.length + 1];
        for (int i = 0; i < oldFilters.length; i++) {
            newFilters[i] = oldFilters[i];
        }
        newFilters[oldFilters.length] = new EmojiFilter();
        editText.setFilters(newFilters);
    }

    /**
     * Looks up every control and routes its events to this activity. The checked-change listener
     * is attached before setChecked(true), so if that call changes the state it passes through
     * onCheckedChanged and enables the login button.
     */
    private void findViews() {
        loginImage = (ImageView) findViewById(R.id.login_image);
        loginImage.setOnLongClickListener(this);
        userName = ((EditText) findViewById(R.id.user_name));
        passWord = ((EditText) findViewById(R.id.pass_word));
        login = ((TextView) findViewById(R.id.login));
        progress = findViewById(R.id.loading_progress);
        View agreement = findViewById(R.id.agreement);
        checkBox = ((CheckBox) findViewById(R.id.check_box));
        tv_checkdomin = ((TextView) findViewById(R.id.tv_check_domin));
        tv_register = ((TextView) findViewById(R.id.tv_register));
        tv_forget = ((TextView) findViewById(R.id.tv_forget));
        tv_updatedomain = ((TextView) findViewById(R.id.tv_updatedomain));
        tv_appname = ((TextView) findViewById(R.id.tv_appname));
        linear_checkdomin = (LinearLayout) findViewById(R.id.linear_checkdomin);
        view_lines = findViewById(R.id.view_lines);
        login_images = ((ImageView) findViewById(R.id.login_images));
        userName.setOnTouchListener(this);
        passWord.setOnTouchListener(this);
        login.setOnClickListener(this);
        passWord.setOnEditorActionListener(this);
        agreement.setOnClickListener(this);
        checkBox.setOnCheckedChangeListener(this);
        tv_register.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        tv_updatedomain.setOnClickListener(this);
        checkBox.setChecked(true);
        tv_checkdomin.setOnClickListener(this);
        String appName = getResources().getString(R.string.app_name);
        // These app names have no unit choice, so the picker text, its row and the divider are
        // hidden.
        if (appName.equals("技能中油")||appName.equals("加油学院")||appName.equals("河南昆仑学院")) {
            tv_checkdomin.setVisibility(View.GONE);
            linear_checkdomin.setVisibility(View.GONE);
            view_lines.setVisibility(View.GONE);
        }
        // Two app names hide the register link, and one of them also hides the forgot-password
        // link.
        if (getResources().getString(R.string.app_name).equals("昆仑学苑") || getResources().getString(R.string.app_name).equals("鼎讯学院")) {
            tv_register.setVisibility(View.GONE);
        }
        if (getResources().getString(R.string.app_name).equals("鼎讯学院")) {
            tv_forget.setVisibility(View.GONE);
        }
        tv_updatedomain.setText("<" + "切换" + ">");

    }

    /**
     * Same append-to-copy pattern as addEmojiFilter, using System.arraycopy, with a BlankFilter as
     * the last entry.
     */
    private void addBlankAbleFilter(EditText editText) {
        InputFilter[] oldFilters = editText.getFilters();
        InputFilter[] newFilters = new InputFilter[oldFilters.length + 1];
        System.arraycopy(oldFilters, 0, newFilters, 0, oldFilters.length);
        newFilters[newFilters.length - 1] = new BlankFilter();
        editText.setFilters(newFilters);
    }

    /**
     * Same pattern again, appending a ChineseFilter last.
     */
    private void addChineseFilter(EditText editText) {
        InputFilter[] oldFilters = editText.getFilters();
        InputFilter[] newFilters = new InputFilter[oldFilters.length + 1];
        System.arraycopy(oldFilters, 0, newFilters, 0, oldFilters.length);
        newFilters[newFilters.length - 1] = new ChineseFilter();
        editText.setFilters(newFilters);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The button needs no checkbox test here because onCheckedChanged disables it while the
        // agreement is unchecked.
        if (id == R.id.login) {
            if (isCanLogin()) {
                goToLogin();
            }
        } else if (id == R.id.agreement) {
            // APP_IDENTITY is a build-time constant. Values 1 and 3 share a template path and 2
            // uses another; any other value leaves url null and shows a toast instead. "%20"
            // encodes a space in the file name.
            int appIdentity = BuildConfig.APP_IDENTITY;
            String url = null;
            switch (appIdentity) {
                case 1:
                    url = Utils.getServerUrl() + "/templates/ecp/wap/agreement%20.html";
                    break;
                case 2:
                    url = Utils.getServerUrl() + "/templates/zbe/wap/agreement%20.html";
                    break;
                case 3:
                    url = Utils.getServerUrl() + "/templates/ecp/wap/agreement%20.html";
                    break;
            }
            if (url != null) {
                openWeb(url, "用户协议");
            } else {
                ToastUtil.showMessage("此包并未提供协议");
            }
        } else if (id == R.id.tv_check_domin) {
            // Tapping the picker shows the local list for the test build, refetches for the two
            // remote-list names, and does nothing for any other name.
            if (!getResources().getString(R.string.app_name).equals("测试服")) {
                if (getResources().getString(R.string.app_name).equals("销售乐学苑")) {
                    String url = "http://tenants-one.example/admin/mvc/service/tenant/getAllTenants.json";
                    clickdata(url);
                } else if (getResources().getString(R.string.app_name).equals("昆仑学苑")) {
                    String url = "http://tenants-two.example/admin/mvc/service/tenant/getAllTenants.json";
                    clickdata(url);
                }
            } else {
                initAdress();
            }
        } else if (id == R.id.tv_register) {
            Intent intent = new Intent(this, RegActivity.class);
            intent.putExtra("type", "register");
            startActivity(intent);

        } else if (id == R.id.tv_forget) {
            // Opens RegActivity in "forget" mode only once a unit is shown, for the app names that
            // require one.
            if (isCanPassWord()) {
                Intent it = new Intent(this, RegActivity.class);
                it.putExtra("type", "forget");
                startActivity(it);
            }

        } else if (id == R.id.tv_updatedomain) {
            // The switch label shares the picker's behaviour, so a unit can be re-chosen after one
            // is saved.
            if (!getResources().getString(R.string.app_name).equals("测试服")) {
                if (getResources().getString(R.string.app_name).equals("销售乐学苑")) {
                    String url = "http://tenants-one.example/admin/mvc/service/tenant/getAllTenants.json";
                    clickdata(url);
                } else if (getResources().getString(R.string.app_name).equals("昆仑学苑")) {
                    String url = "http://tenants-two.example/admin/mvc/service/tenant/getAllTenants.json";
                    clickdata(url);
                }
            } else {
                initAdress();
            }

        }
    }

    private void goToLogin() {
        // isLogin is set before anything else so that a Back press during the wait can cancel the
        // login.
        isLogin = true;
        progress.setVisibility(View.VISIBLE);
        // Both strings are read into finals now, so edits made during the 800 ms wait do not
        // change what is sent.
        final String useName = userName.getText().toString();
        final String passWord = this.passWord.getText().toString();
        Map<String, Object> param=new HashMap<>();
        param.put("username",useName);
        param.put("password",passWord);
         hideKeyBoard();
        // The delayed call is posted to the UI thread's handler. Nothing here cancels it, so after
        // a Back press it still runs and LoginCallback discards the outcome through isLogin.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ServiceCaller.logins(useName, passWord, new LoginCallback(LoginActivity.this));
            }
        }, 800);
    }

    /**
     * Hides the soft keyboard for the window that currently has focus.
     */
    private void hideKeyBoard() {
        ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 判断是否能登录
     */
    private boolean isCanLogin() {
        // Checks run in order and stop at the first failure: user name, then password, then (for
        // one app name) a saved server address, then (for two names) a unit name on the picker.
        // Example: an empty user name shows its toast and returns false whatever the other fields
        // hold.
        String useName = userName.getText().toString();
        String passWord = this.passWord.getText().toString();
        String serverAddress = SharedPreferencesUtil.getServerAddress(this);

        if (TextUtils.isEmpty(useName)) {//账户判断
            ToastUtil.showText(this, "请输入工号");
            return false;
        } else if (TextUtils.isEmpty(passWord)) {//密码判断
            ToastUtil.showText(this, "请输入密码");
            return false;
        } else if (TextUtils.isEmpty(serverAddress) && getResources().getString(R.string.app_name).equals("销售乐学苑")) {
            ToastUtil.showMessage("请选择单位");
            return false;
        } else if ((getResources().getString(R.string.app_name).equals("测试服") ||
                getResources().getString(R.string.app_name).equals("昆仑学苑"))) {
            String checkdomin = tv_checkdomin.getText().toString();
            tv_checkdomin.getHint().toString();
            // The picker text stays empty until mhandler or initdata writes a unit name, so an
            // empty text means no unit has been chosen.
            if (checkdomin != null && !checkdomin.equals("")) {

            } else {
                ToastUtil.showMessage("请选择单位");
                return false;
            }

        }
        return true;
    }

    /**
     * 是否能够忘记密码
     */
    private boolean isCanPassWord() {
        // Allows the forgot-password screen unless the app name requires a unit and none is shown
        // yet.
        boolean iscan = true;
        if (getResources().getString(R.string.app_name).equals("测试服") ||
                getResources().getString(R.string.app_name).equals("昆仑学苑")) {
            String checkdomin = tv_checkdomin.getText().toString();
            tv_checkdomin.getHint().toString();
            if (checkdomin != null && !checkdomin.equals("")) {

            } else {
                ToastUtil.showMessage("请选择单位");
                iscan = false;
            }

        }
        return iscan;

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Shows the cursor once the user lifts a finger on either field. Returning false leaves
        // normal touch and focus handling in place.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int id = v.getId();
            if (id == R.id.user_name) {
                userName.setCursorVisible(true);
            } else if (id == R.id.pass_word) {
                passWord.setCursorVisible(true);
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // While a login is pending, Back hides the spinner and clears isLogin, and the activity
        // stays open. A second Back press then leaves the screen.
        if (isLogin) {
            progress.setVisibility(View.GONE);
            this.isLogin = false;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds the chooser; the listener forwards the tapped position as the message code.
     */
    private void showChooseCollegeDialog(final List<String> message) {
        DialogUtil.DialogParamListener listener = new DialogUtil.DialogParamListener() {
            @Override
            public void positionClick(Dialog dialog, int position) {
                // 第0项是提示标题，不对应任何单位
                if (position > 0 && !message.get(position).equals("选择单位")) {
                    // The dialog closes only after a real unit is picked, so tapping the heading
                    // row leaves it open.
                    mhandler.sendEmptyMessage(position);
                    dialog.dismiss();
                }
            }

            @Override
            public void cancelClick(Dialog dialog) {
                // Cancelling closes the dialog and leaves the current selection untouched.
                dialog.cancel();
            }
        };
        DialogUtil.showVerticalVariableParameterlogins(this,
                message
                , listener

        );

    }

    /**
     * Builds a fixed list of four test units, installs it as dominBean's data, and opens the same
     * chooser. Its heading text differs from the remote list's, but the position > 0 test still
     * skips it. Example: tapping the third unit sends 3 and selects data.get(2).
     */
    void initAdress() {
        List<DominBean.DataBean> data = new ArrayList<DominBean.DataBean>();
        DominBean.DataBean dataBean1 = new DominBean.DataBean();
        dataBean1.setName("单位甲测试服");
        dataBean1.setServer_name("test-one.example");
        data.add(dataBean1);

        DominBean.DataBean dataBean2 = new DominBean.DataBean();
        dataBean2.setName("单位乙测试服");
        dataBean2.setServer_name("test-two.example");
        data.add(dataBean2);

        DominBean.DataBean dataBean3 = new DominBean.DataBean();
        dataBean3.setName("单位丙测试服");
        dataBean3.setServer_name("test-three.example");
        data.add(dataBean3);

        DominBean.DataBean dataBean4 = new DominBean.DataBean();
        dataBean4.setName("单位丁测试服");
        dataBean4.setServer_name("test-four.example");
        data.add(dataBean4);

        dominBean.setData(data);
        List<String> editlist = new ArrayList<>();
        editlist.add("请选择服务器");
        for (DominBean.DataBean domin : data) {
            editlist.add(domin.getName());
        }
        showChooseCollegeDialog(editlist);
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard Done key can bypass the disabled button, so the agreement checkbox is
        // checked here explicitly before the same validation and login used by the button.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (!checkBox.isChecked()) {
                ToastUtil.showMessage("请勾选同意用户协议");
            } else {
                if (!isCanLogin()) {
                    // Returns true after a failed check, which consumes the action so the keyboard
                    // stays up for correction.
                    return true;
                }
                goToLogin();
            }
        }
        // The Next action only makes the password cursor visible; returning false lets the
        // platform move focus as usual.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            passWord.setCursorVisible(true);
        }
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps the login button usable only while the agreement box is checked.
        login.setEnabled(isChecked);
    }

    /**
     * Static, holding the activity through a WeakReference, so a pending request does not keep a
     * finished activity alive. Each method does nothing once the activity has been collected.
     */
    private static class LoginCallback implements ServiceCallerCallback {
        private WeakReference<LoginActivity> weakReference;

        LoginCallback(LoginActivity context) {
            this.weakReference = new WeakReference<>(context);
        }

        @Override
        public void onStartRequest() {

        }

        @Override
        public void onFailure(JSONObject errorResult, BusiException e) {
            // Shows the server's error message when it has one and a generic network-error toast
            // when it is empty. A login the user cancelled shows nothing.
            if (weakReference != null && weakReference.get() != null) {
                LoginActivity context = weakReference.get();
                if (!context.isLogin) {//用户取消了登录
                    return;
                }
                String msg = e.getMsg();
                if (TextUtils.isEmpty(msg))
                    ToastUtil.showNetworkError();
                else
                    ToastUtil.showMessage(msg);
            }
        }

        @Override
        public void onSuccess(JSONObject resultResult) {
            if (weakReference != null && weakReference.get() != null) {
                LoginActivity context = weakReference.get();
                if (!context.isLogin) {//用户取消了登录
                    return;
                }
                try {
                    // Expects resultBean.data in the response. A missing level or a bad field
                    // throws, and the catch below turns any such exception into the
                    // wrong-account-or-password toast.
                    JSONObject json = resultResult.getJSONObject("resultBean").getJSONObject("data");
                    String ck = json.getString("ck");
                    long pk_person = json.getLong("pk_person");
                    boolean passwordState = false;
                    boolean policy = false;
                    if (json.containsKey("password_state"))
                        passwordState = json.getBoolean("password_state");
                    if (json.containsKey("password_policy"))
                        policy = json.getBoolean("password_policy");
                    // The ban flag wins over everything and leaves the user on this screen. With
                    // password_state false the login completes normally; with it true the user is
                    // sent to change the password.
                    if (json.containsKey("ban") && json.getBoolean("ban")) {
                        ToastUtil.showMessage("用户已封禁，请联系管理员");
                    } else if (!passwordState) {
                        onGetPersonpkid(context, pk_person);
                        saveUserName(context);
                        onGetCK(context, ck);
                    } else {//需要修改密码
                        onGetPersonpkid(context, pk_person);
                        saveUserName(context);
                        // The ck value is saved directly here, not through onGetCK, because this
                        // path opens ModifyPasswordActivity instead of MainActivity.
                        SharedPreferencesUtil.saveCK(context, ck);

                        boolean expired = json.getBoolean("password_expired");
                        // This text is passed on as the rule when no policy applies; with a policy
                        // the server's rule replaces it.
                        String passwordRules = "无规则";
                        if (policy) {
                            passwordRules = json.getString("password_rule");
                        }
                        Intent intent = new Intent(context, ModifyPasswordActivity.class);
                        intent.putExtra("policy", policy);
                        intent.putExtra("password_rule", passwordRules);
                        if (expired) {
                            ToastUtil.showMessage("密码已过期，请修改密码");
                        }
                        context.startActivity(intent);
                        context.finish();
                    }

                } catch (Exception e) {
                    ToastUtil.showMessage("账号或密码错误");
                }
            }
        }

        @Override
        public void onFinish() {
            // Clears isLogin and hides the spinner, so a later Back press leaves the screen.
            if (weakReference != null && weakReference.get() != null) {
                LoginActivity context = weakReference.get();
                context.isLogin = false;
                context.progress.setVisibility(View.GONE);
            }
        }

        /**
         * Each save helper re-checks isLogin, so no data is stored once the user has cancelled.
         */
        void onGetPersonpkid(LoginActivity context, long pk_person) {
            if (!context.isLogin)
                return;
            SharedPreferencesUtil.savePersonpkid(context.getApplicationContext(), pk_person);
        }

        void onGetCK(LoginActivity context, String ck) {
            if (!context.isLogin)
                return;
            // An empty ck leaves the user on the login screen with no message.
            if (!TextUtils.isEmpty(ck)) {
                Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
                context.startActivity(intent);
                SharedPreferencesUtil.saveCK(context, ck);

                Log.e("JIGUANG-Example", "alias---" + SharedPreferencesUtil.getPersonpk_person(context));


                context.finish();
            }
        }

        void saveUserName(LoginActivity context) {
            if (!context.isLogin)
                return;
            // The user name is saved trimmed, and initUserName shows it on the next launch.
            String userName = context.userName.getText().toString().trim();
            SharedPreferencesUtil.saveUserName(context, userName);
        }
    }

    /**
     * A long press on the logo opens a small popup whose only action opens ChangeServerActivity.
     * Returning true consumes the press so it does not also count as a click.
     */
    @Override
    public boolean onLongClick(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_login_pop, null);
        final PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);
        popupWindow.setWidth(DensityUtils.dip2px(this, 200f));
        popupWindow.setHeight(DensityUtils.dip2px(this, 40f));
        popupWindow.setOutsideTouchable(true);
        View settServer = view.findViewById(R.id.set_server);
        settServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                showActivity(LoginActivity.this, ChangeServerActivity.class);
            }
        });
        //在loginImage下方偏左弹出
        popupWindow.showAsDropDown(loginImage, (int) (-loginImage.getWidth() * 0.7), 30);
        return true;
    }


}
