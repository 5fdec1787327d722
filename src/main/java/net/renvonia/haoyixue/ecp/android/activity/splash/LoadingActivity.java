/*
 * Shows a full-screen splash for two seconds, then opens the login screen when
 * SharedPreferencesUtil.getCK returns an empty or null value and the main screen otherwise,
 * finishing itself in both cases. While it waits, the back key is swallowed so the splash cannot
 * be left early. When the app_name string resource equals one specific name, the default name text
 * and image are hidden and an alternative image is shown instead.
 */
package net.renvonia.haoyixue.ecp.android.activity.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.DefaultActivity;
import net.renvonia.haoyixue.ecp.android.activity.login.LoginActivity;
import net.renvonia.haoyixue.ecp.android.activity.main.MainActivity;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;

/**
 * 欢迎页
 */
public class LoadingActivity extends DefaultActivity {

    private static final boolean thisVersionHasNewGuide = false;

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The delayed task runs on the main thread 2000 ms after creation. It reads the stored
        // value only when it fires, so the login-or-main choice reflects preferences at that
        // moment, not at onCreate.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                String ck = SharedPreferencesUtil.getCK(LoadingActivity.this);
                if (TextUtils.isEmpty(ck)) {
                    showActivity(LoadingActivity.this, LoginActivity.class);
                } else {
                    showActivity(LoadingActivity.this, MainActivity.class);
                }
                // Finishing here removes the splash from the back stack, so pressing back on the
                // next screen does not return to it.
                finish();
            }
        }, 2000l);
        Intent appLinkIntent = getIntent();
        String appLinkAction = appLinkIntent.getAction();
        Uri appLinkData = appLinkIntent.getData();
        TextView appname = (TextView) findViewById(R.id.tv_appname);
        ImageView loginimage = (ImageView) findViewById(R.id.login_image);
        ImageView loginimags = (ImageView) findViewById(R.id.login_images);
        String appnames = getResources().getString(R.string.app_name);
        // Only this one app name swaps to the alternative image; every other name keeps the
        // layout's default visibility.
        if (appnames.equals("示例书苑")){
            appname.setVisibility(View.GONE);
            loginimage.setVisibility(View.GONE);
            loginimags.setVisibility(View.VISIBLE);
        }
    }



    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the pending Handler task always decides where
        // the user goes; other keys keep default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // do nothing
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 单个设置标签
     */
    public static Set<String> setUserTags(String name){
        Set<String> tags = new HashSet<String>();
        tags.add(name);
        return tags;
    }
}
