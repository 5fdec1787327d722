/*
 * Shows a web page in an AgentWeb-managed WebView inside webContainer (layout activity_webs). The
 * static launchers pack "url", "needShowTitle" and optionally a fixed "title" into the Intent.
 * With needShowTitle the header is shown and follows the page's title, unless a fixed title was
 * given. Back (button, second button or key) steps back in the web history first and closes the
 * screen when there is none. Unlike H5Activitys it sends no exam-intro confirmation.
 */
package net.renvonia.haoyixue.ecp.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.ChromeClientCallbackManager;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;

/**
 * Implements ReceivedTitleCallback so page titles can update the header; the callback is
 * registered only when the title is to be shown.
 */
public class H5Activity extends BaseActivity implements ChromeClientCallbackManager.ReceivedTitleCallback {

    private TextView title;
    private AgentWeb agentWeb;
    /**
     * Fixed header text from the launcher; null lets the page's own title show.
     */
    private String fixedTitle;

    public static void start(Context context, String url) {
        start(context, url, true);
    }

    public static void start(Context context, String url, boolean needShowTitle) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("needShowTitle", needShowTitle);
        context.startActivity(intent);
    }

    public static void start(Context context, String url, String title, boolean needShowTitle) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("needShowTitle", needShowTitle);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, String url, boolean needShowTitle, int requestCode) {
        Intent intent = new Intent(activity, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("needShowTitle", needShowTitle);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Fragment fragment, String url) {
        Intent intent = new Intent(fragment.getContext(), H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("needShowTitle", true);
        fragment.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webs);
        title = (TextView) findViewById(R.id.title);
        FrameLayout webContainer = (FrameLayout) findViewById(R.id.webContainer);
        // One listener shared by both buttons. agentWeb.back() returns false when there is no
        // history left, and then the screen closes. agentWeb is assigned later in onCreate, before
        // any click can arrive.
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!agentWeb.back()) {
                    finish();
                }
            }
        };
        findViewById(R.id.btnBack).setOnClickListener(back);
        findViewById(R.id.btn_ok).setOnClickListener(back);

        Intent data = getIntent();
        String url = data.getStringExtra("url");
        // The extra defaults to false, so an Intent without it leaves the title view as the layout
        // has it.
        boolean needShowTitle = data.getBooleanExtra("needShowTitle", false);
        fixedTitle = data.getStringExtra("title");
        if (needShowTitle) {
            title.setVisibility(View.VISIBLE);
        }
        // A fixed title is written even when needShowTitle is false; it then sits in a view that
        // may stay hidden.
        if (fixedTitle != null) {
            title.setText(fixedTitle);
        }

        // Builds the WebView inside webContainer, filling it, with AgentWeb's default progress
        // indicator, and starts loading url with go.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(webContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .setReceivedTitleCallback(needShowTitle ? this : null)
                .createAgentWeb()
                .ready().go(url);
        // Settings are changed on the WebView that AgentWeb created, reached through its
        // WebCreator.
        WebSettings settings = agentWeb.getWebCreator().get().getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setDisplayZoomControls(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The AgentWeb WebView is paused and resumed together with the screen.
        agentWeb.getWebLifeCycle().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        agentWeb.getWebLifeCycle().onResume();
    }

    @Override
    protected void onDestroy() {
        // AgentWeb's WebView is torn down before the activity's own onDestroy; the field is then
        // cleared.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
        agentWeb = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first (the back key steps back in the web history); keys it does
        // not consume go to the default handling, which closes the screen on back.
        return agentWeb.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onReceivedTitle(WebView view, String titles) {
        // A title can arrive after the screen is closing, or while a fixed title must stay; in
        // both cases it is dropped.
        if (isFinishing() || isDestroyed() || fixedTitle != null) {
            return;
        }
        title.setText(titles);
    }
}
