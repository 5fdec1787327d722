/*
 * Opens a web page in an AgentWeb-managed WebView inside webContainer. The static
 * start/startForResult launchers pack "url", "needShowTitle" and optionally "pkid" into the
 * Intent. onCreate reads them, loads the page, and right away sends a confirmation request with
 * pkid through ApiService. The activity forwards pause, resume, destroy and key events to
 * AgentWeb. When needShowTitle is true, the page's title is copied into the header.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.ChromeClientCallbackManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

/**
 * Implements the received-title callback so the page's document title can be written into the
 * title view.
 */
public class H5Activitys extends BaseActivity implements ChromeClientCallbackManager.ReceivedTitleCallback {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webContainer)
    FrameLayout webContainer;
    @BindView(R.id.btnBack)
    Button btnBack;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    private AgentWeb agentWeb;
    /**
     * Id read from the "pkid" extra in confirmExamIntro; it is 0 when the launcher did not pass
     * one.
     */
    private int pkids;

    /**
     * The shorthand overloads set needShowTitle to true. Only the longer overloads build the
     * Intent.
     */
    public static void start(Context context, String url) {
        start(context, url, true);
    }

    public static void start(Context context, String url, int pkid) {
        start(context, url, true, pkid);
    }

    public static void start(Context context, String url, boolean needShowTitle) {
        Intent intent = new Intent(context, H5Activitys.class);
        intent.putExtra("url", url);
        intent.putExtra("needShowTitle", needShowTitle);
        context.startActivity(intent);
    }

    /**
     * Only the overloads that take pkid add that extra. Every other launch path makes
     * confirmExamIntro send 0.
     */
    public static void start(Context context, String url, boolean needShowTitle, int pkid) {
        Intent intent = new Intent(context, H5Activitys.class);
        intent.putExtra("url", url);
        intent.putExtra("needShowTitle", needShowTitle);
        intent.putExtra("pkid", pkid);
        context.startActivity(intent);
    }

    /**
     * Starts only when context is an Activity, because startActivityForResult needs one. With any
     * other Context nothing is launched. No pkid is passed on this path.
     */
    public static void startForResult(Context context, String url, boolean needShowTitle, int requestCode) {
        Intent intent = new Intent(context, H5Activitys.class);
        intent.putExtra("url", url);
        intent.putExtra("needShowTitle", needShowTitle);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void start(Fragment fragment, String url) {
        start(fragment, url, true);
    }

    public static void start(Fragment fragment, String url, int pkid) {
        start(fragment, url, true, pkid);
    }

    /**
     * Fragment variants mirror the Context ones but start through the fragment. In startForResult
     * the result then comes back to that fragment.
     */
    public static void start(Fragment fragment, String url, boolean needShowTitle) {
        Intent intent = new Intent(fragment.getContext(), H5Activitys.class);
        intent.putExtra("url", url);
        intent.putExtra("needShowTitle", needShowTitle);
        fragment.startActivity(intent);
    }

    public static void start(Fragment fragment, String url, boolean needShowTitle, int pkid) {
        Intent intent = new Intent(fragment.getContext(), H5Activitys.class);
        intent.putExtra("url", url);
        intent.putExtra("needShowTitle", needShowTitle);
        intent.putExtra("pkid", pkid);
        fragment.startActivity(intent);
    }

    public static void startForResult(Fragment fragment, String url, boolean needShowTitle, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), H5Activitys.class);
        intent.putExtra("url", url);
        intent.putExtra("needShowTitle", needShowTitle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webs);
        ButterKnife.bind(this);
        Intent data = getIntent();
        String url = data.getStringExtra("url");
        // Defaults to false when the extra is absent, so the title view keeps its layout
        // visibility. The shorthand launchers always pass true.
        boolean needShowTitle = data.getBooleanExtra("needShowTitle", false);
        if (needShowTitle) {
            title.setVisibility(View.VISIBLE);
        }
        // onPause, onResume, onDestroy and onKeyDown all dereference agentWeb, so it has to be
        // created here in onCreate.
        openWeb(url, needShowTitle);
        // Runs on every open, whether or not the page loads.
        confirmExamIntro();
    }

    /**
     * 打开web网页
     *
     * @param url        地址
     * @param needReader 是否需要显示标题
     */
    private void openWeb(String url, boolean needReader) {
        // Attaches a WebView that fills webContainer and loads url immediately. The title callback
        // is registered only when needReader is true; with false, onReceivedTitle is never called
        // and the header text is not updated.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(webContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .setReceivedTitleCallback(needReader ? this : null)
                .createAgentWeb()
                .ready().go(url);
        //缩放
        WebSettings settings = agentWeb.getWebCreator().get().getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setDisplayZoomControls(false);//去掉缩放按钮
    }

    @Override
    protected void onPause() {
        super.onPause();
        //WebView 暂停
        agentWeb.getWebLifeCycle().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //WebView 重新恢复
        agentWeb.getWebLifeCycle().onResume();
    }

    @Override
    protected void onDestroy() {
        //WebView 销毁
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
        agentWeb = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //WebView 拦截处理事件
        return agentWeb.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onReceivedTitle(WebView view, String titles) {
        // Titles can arrive while the activity is closing. They are dropped then so its views are
        // not touched.
        if (isFinishing()
                || isDestroyed()
                ) {
            return;
        }
        title.setText(titles);
    }

    /**
     * Both buttons do the same thing: step back in the web history if possible, otherwise close
     * the activity.
     */
    @OnClick({R.id.btnBack, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack: //是否返回上级页面
                if (!agentWeb.back()) {
                    finish();
                }
                break;
            case R.id.btn_ok:
                if (!agentWeb.back()) {
                    finish();
                }
                break;
        }
    }

    /**
     * 确认阅读需求书
     */
    private void confirmExamIntro() {
        // Returns 0 when no launcher supplied "pkid", and the request is still sent with that
        // value.
        pkids = getIntent().getIntExtra("pkid", 0);
        ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<HttpResult>> observable = apiService.confirmExamIntro(pkids);

        // The request runs on an IO thread and results arrive on the main thread, where toasts can
        // be shown. Success is silent; only a non-successful resultBean or a transport error shows
        // its message.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<HttpResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DXHttpResult<HttpResult> httpResultDXHttpResult) {
                        if (!httpResultDXHttpResult.getResultBean().isSuccessful()) {
                            ToastUtil.showMessage(httpResultDXHttpResult.getResultBean().getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
