/*
 * Hosts a web page in an AgentWeb view, with a horizontal strip of name/value pairs above it.
 * Every static start and startForResult helper packs the URL and a needShowTitle flag into the
 * intent, and some also add a pair list or a fixed title. onCreate unpacks these, fills the strip
 * through SettingCountAdapter in point mode, then calls openWeb. The lifecycle callbacks, the key
 * handler and the back button all share the AgentWeb instance that openWeb assigns, so they rely
 * on onCreate having run.
 */
package net.renvonia.haoyixue.ecp.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.ChromeClientCallbackManager;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.io.Serializable;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.adapter.SettingCountAdapter;
import net.renvonia.haoyixue.ecp.android.rpc.NameValuePair;

public class PointH5Activity extends BaseActivity implements ChromeClientCallbackManager.ReceivedTitleCallback {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private AgentWeb agentWeb;
    @BindView(R.id.web_container)
    FrameLayout webContainer;
    @BindView(R.id.btn_back)
    Button btnBack;

    /**
     * This is null unless the activity was launched through the start overload that takes a pair
     * list.
     */
    private List<NameValuePair> pair;

    public static void start(Context context, String weburl, boolean needShowTitle, List<NameValuePair> pair) {
        Intent intent = new Intent(context, PointH5Activity.class);
        intent.putExtra("url", weburl);
        intent.putExtra("needShowTitle", needShowTitle);
        // The list is passed as a Serializable, so both the list class and NameValuePair must be
        // serializable for the intent to carry it.
        intent.putExtra("pair", (Serializable) pair);
        context.startActivity(intent);
    }

    public static void start(Context context, String weburl, String webtitle, boolean needShowTitle) {
        Intent intent = new Intent(context, PointH5Activity.class);
        intent.putExtra("url", weburl);
        intent.putExtra("needShowTitle", needShowTitle);
        intent.putExtra("title", webtitle);
        context.startActivity(intent);
    }

    //启动页面并带回数据
    public static void startForResult(Context context, String weburl, boolean needShowTitle, int requestCode) {
        Intent intent = new Intent(context, PointH5Activity.class);
        intent.putExtra("url", weburl);
        intent.putExtra("needShowTitle", needShowTitle);
        // With a non-Activity context nothing is started, because only an Activity can receive a
        // result.
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            act.startActivityForResult(intent, requestCode);
        }
    }

    public static void start(Fragment fragment, String weburl) {
        // The title is shown by default.
        start(fragment, weburl, true);
    }

    public static void start(Fragment fragment, String weburl, boolean needShowTitle) {
        Intent intent = new Intent(fragment.getContext(), PointH5Activity.class);
        intent.putExtra("url", weburl);
        intent.putExtra("needShowTitle", needShowTitle);
        fragment.startActivity(intent);
    }

    public static void startForResult(Fragment fragment, String weburl, boolean needShowTitle, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), PointH5Activity.class);
        intent.putExtra("url", weburl);
        intent.putExtra("needShowTitle", needShowTitle);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * A fixed title from the intent. When it is set, it replaces the page's own title in
     * onReceivedTitle.
     */
    String h_title = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String weburl = intent.getStringExtra("url");
        // The title bar is hidden by default and made visible only when this flag is true.
        boolean needShowTitle = intent.getBooleanExtra("needShowTitle", false);
        pair = (List<NameValuePair>) getIntent().getSerializableExtra("pair");
        h_title = intent.getStringExtra("title");

        if (needShowTitle) {
            title.setVisibility(View.VISIBLE);
        }

        // The strip is always shown, even when pair is null.
        recyclerView.setVisibility(View.VISIBLE);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The adapter, the layout manager and the divider are built only when no adapter is
        // attached. Otherwise only the data is swapped and refreshed, so a second divider
        // decoration is never added.
        if (adapter == null) {
            adapter = new SettingCountAdapter(PointH5Activity.this,pair);
            ((SettingCountAdapter)adapter).setIfpoint(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this,  LinearLayoutManager.HORIZONTAL, false));
            VerticalDividerItemDecoration divider = new VerticalDividerItemDecoration.Builder(this)
                    .color(Color.BLACK)
                    .build();
            recyclerView.addItemDecoration(divider);
            recyclerView.setAdapter(adapter);
        }else{
            ((SettingCountAdapter)adapter).setPair(pair);
            adapter.notifyDataSetChanged();
        }

        openWeb(weburl, needShowTitle);
    }


    /**
     * Attaches AgentWeb to web_container at full size, MATCH_PARENT in both
     * directions. It registers this activity for page titles only when needShowTitle is true, then
     * loads the URL. The settings below are then applied to the same WebView: pinch zoom without
     * on-screen buttons, a wide viewport, and JavaScript allowed to run and to open windows.
     */
    private void openWeb(String weburl, boolean needShowTitle) {
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(webContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .setReceivedTitleCallback(needShowTitle ? this : null)
                .createAgentWeb()
                .ready()
                .go(weburl);

        WebSettings settings = agentWeb.getWebCreator().get().getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        agentWeb.getWebLifeCycle().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        agentWeb.getWebLifeCycle().onResume();
    }

    @Override
    protected void onDestroy() {
        // AgentWeb's own cleanup runs before super.onDestroy. The field is cleared afterwards so
        // the activity no longer holds the instance.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
        agentWeb = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, so the back key steps through web history. The default
        // handling, such as closing the screen, runs only when AgentWeb does not consume the key.
        return agentWeb.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        // back() returns false when there is no web history to return to, and only then does the
        // button close the screen.
        if (!agentWeb.back()) {
            finish();
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String titles) {
        // Title updates are skipped once the activity is finishing or destroyed. A title passed in
        // through the intent always wins over the page's own title.
        if (!isFinishing() && !isDestroyed()) {
            if (h_title==null){
                title.setText(titles);
            }else{
                title.setText(h_title);
            }
        }
    }
}
