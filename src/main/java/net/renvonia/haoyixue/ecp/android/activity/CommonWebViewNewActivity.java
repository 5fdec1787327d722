/*
 * Shows a web page in a WebView, with a pull-to-refresh indicator and a post list fragment below
 * it. The URL and a record id (pkid) arrive as Intent extras from the start helpers. The
 * WebViewClient intercepts every navigation: it opens native screens for course, article and exam
 * links and loads everything else in place. Each finished page load rebuilds the post list
 * fragment for pkid, and the list is refreshed again after going back in web history or after a
 * comment is posted. A share button fetches share data for pkid through ApiService and passes it
 * to WxShareUtils.
 */
package net.renvonia.haoyixue.ecp.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.toolsfinal.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.QuestionSearch.QuestionSearchActivity;
import net.renvonia.haoyixue.ecp.android.activity.base.PushRefreshablesActivity;
import net.renvonia.haoyixue.ecp.android.activity.knowledge.KnowledgeDetailedActivity;
import net.renvonia.haoyixue.ecp.android.activity.wenda.post.AnswerActivity;
import net.renvonia.haoyixue.ecp.android.bean.DXHttpResult;
import net.renvonia.haoyixue.ecp.android.bean.ShareDataBean;
import net.renvonia.haoyixue.ecp.android.fragment.post.PostListNewFragment;
import net.renvonia.haoyixue.ecp.android.net.ApiService;
import net.renvonia.haoyixue.ecp.android.net.RetrofitFactory;
import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;
import net.renvonia.haoyixue.ecp.android.utils.WxShareUtils;

@Deprecated
public class CommonWebViewNewActivity extends PushRefreshablesActivity {

    private WebView webView;
    private String url;
    /**
     * Record id used for comments, the post list and sharing. Defaults to 0 when the activity is
     * launched through start, which puts no pkid extra.
     */
    private long pkid;
    private TextView Edit;
    private TextView share;
    /**
     * The post list currently shown in frmPostses. getPostList replaces it, and back navigation
     * and comment results refresh it when it is non-null.
     */
    private PostListNewFragment fragment;
    private Disposable shareDisposable;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, CommonWebViewNewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startForResult(Fragment fragment, String url, long pkid, int requestcode) {
        // The fragment must be attached, since getActivity() is dereferenced. The result comes
        // back to the fragment's onActivityResult.
        Intent intent = new Intent(fragment.getActivity().getApplicationContext(), CommonWebViewNewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("pkid", pkid);
        fragment.startActivityForResult(intent, requestcode);
    }

    public static void startForResult(Context context, String url, long pkid, int requestcode) {
        Intent intent = new Intent(context, CommonWebViewNewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("pkid", pkid);
        ((Activity) context).startActivityForResult(intent, requestcode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A post list the system restored is removed now, before its view is made; getPostList adds
        // a new one once the page has loaded.
        removeRestoredPages();
        Intent intent = getIntent();


        // No setContentView call appears here. The views are looked up right after super.onCreate,
        // so the layout from getContentViewId has to be in place by then.
        webView = (WebView) findViewById(R.id.commonWebView);
        Edit = (TextView) findViewById(R.id.edit);
        share = (TextView) findViewById(R.id.share);
        onEditClick();
        // The share button is hidden unless the app_name resource equals one specific value.
        if (!getResources().getString(R.string.app_name).equals("技能中油")) {
            share.setVisibility(View.GONE);
        }

        url = intent.getStringExtra("url");
        pkid = intent.getLongExtra("pkid", 0);
        // The url extra is required, because it is dereferenced here and in the checks below.
        Log.i("WebViewActivity url:", url);

        //web 离线模式 伪协议处理
        if (url.contains("/mLearn/download") && !url.startsWith("http")) {
            url = "file:///" + url;
        }

        //初始化WebView
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);

        // Pages are always fetched from the network. The database, app cache and DOM storage below
        // still let pages keep their own data in hyxwebcache under the app's files directory.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setDatabaseEnabled(true);
        final String dir = getFilesDir().getAbsolutePath() + "/hyxwebcache";
        webSettings.setDatabasePath(dir);
        webSettings.setAppCachePath(dir);
        //开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);

        //支持缩放
        webSettings.setSupportZoom(true);         //开启缩放功能
        webSettings.setBuiltInZoomControls(true); //显示放大缩小 controler
        webSettings.setDisplayZoomControls(false); //隐藏放大缩小按钮

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The pull-to-refresh spinner doubles as the page-load indicator. onPageFinished
                // and onReceivedError turn it off.
                swipeRefreshLayout.setRefreshing(true);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                Log.i("onLoadResource:", "onLoadResource url=" + url);
                super.onLoadResource(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {

                // Checks are plain substring matches in the order course, article, exam, so a URL
                // containing both "course" and "article" takes the course branch. Each branch
                // takes the last path segment as the id: in ".../course/123/", split drops the
                // trailing empty piece, so r is "123" and KnowledgeDetailedActivity opens with
                // 123. A segment that is not a number ends in a toast with the parse error.
                if (url.contains("course")) {
                    String junit = url;
                    String[] juns = junit.split("/");
                    String r = juns[juns.length - 1];
                    Log.e("weburl", url + "--------------------tag" + r);
                    try {
                        KnowledgeDetailedActivity.start(CommonWebViewNewActivity.this, Integer.parseInt(r));

                    } catch (Exception mE) {
                        ToastUtil.showMessage(mE.getMessage());
                    }
                } else if (url.contains("article")) {
                    String junit = url;
                    String[] juns = junit.split("/");
                    String r = juns[juns.length - 1];

                    // For example, ".../article/45" gives ts 45 and opens /mvc/page/article/45.htm
                    // with the current ck. It uses request code 20, which onActivityResult here
                    // does not act on.
                    try {
                        long ts = Long.parseLong(r);

                        String surl = Utils.getServerUrl() + "/mvc/page/article/" + r + ".htm?ck=" + Utils.getCK();
                        CommonWebViewActivity.startForResult(CommonWebViewNewActivity.this, surl, ts, 20);
                    } catch (NumberFormatException mE) {
                        ToastUtil.showMessage(mE.getMessage());
                    }

                } else if (url.contains("exam")) {
                    String junit = url;
                    String[] juns = junit.split("/");
                    String r = juns[juns.length - 1];

                    Intent it = new Intent(CommonWebViewNewActivity.this, QuestionSearchActivity.class);
                    try {
                        it.putExtra("exam_id", Integer.parseInt(r));
                    } catch (NumberFormatException mE) {
                        ToastUtil.showMessage(mE.getMessage());
                        return true;
                    }
                    it.putExtra("exam_name", "active");
                    // The exam id is passed on as a number, together with fixed name,
                    // type and hint extras.
                    it.putExtra("exam_type", 5);
                    it.putExtra("exam_tishi", "提示");
                    startActivity(it);
                } else {
                    webview.loadUrl(url);
                }

                // true is returned on every path, so the WebView never loads a URL by itself.
                // Other links are loaded explicitly through loadUrl.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                String title = view.getTitle();

                Log.i("onPageFinished:", "onPageFinished WebView title=" + title);

                swipeRefreshLayout.setRefreshing(false);
                // This runs after every finished load, including reloads and history steps, so the
                // post list fragment is recreated each time.
                getPostList();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(getApplicationContext(), "", Toast.LENGTH_LONG).show();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                new AlertDialog.Builder(CommonWebViewNewActivity.this)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Log.i("onJsAlert", "onJsAlert " + message);
                // JavaScript alerts become short toasts. confirm() lets the page's script
                // continue, and returning true suppresses the default dialog.
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });

        // The optional cookie extra is not set by the start helpers in this class. It replaces the
        // session cookies and is stored for this URL before loadUrl, so the first request carries
        // it.
        String cookie = intent.getStringExtra("cookie");
        if (!StringUtils.isEmpty(cookie)) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            cookieManager.setCookie(url, cookie);
            CookieSyncManager.getInstance().sync();
        }

        webView.loadUrl(url);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getShareData(pkid);
            }
        });

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_webview_new;
    }

    @Override
    protected void refreshView() {
        // Pull-to-refresh only reloads the current page. The post list is rebuilt once that load
        // finishes.
        webView.reload();
    }

    @Override
    protected void onBack() {
        // Back steps through web history first and refreshes the comment list. Once there is no
        // history left, it finishes with RESULT_OK so that a startForResult caller is notified.
        if (webView.canGoBack()) {
            webView.goBack();
            if (fragment != null) fragment.refreshData();
        } else {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Same handling as onBack, applied to the hardware back key.
        if (webView.canGoBack()) {
            webView.goBack();
            if (fragment != null) fragment.refreshData();
        } else {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void onEditClick() {
        Edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 300 is the one onActivityResult listens for, to refresh comments
                // after an answer is posted on this pkid.
                AnswerActivity.startActivityForResult(CommonWebViewNewActivity.this, 300, "评论", pkid, "dap_article");
            }


        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shareDisposable != null) shareDisposable.dispose();

        ViewParent parent = webView.getParent();
        // The WebView is detached from its parent before destroy, so the view hierarchy holds no
        // reference to it. The field is then cleared.
        if (parent != null) {
            ((ViewGroup) parent).removeView(webView);
        }

        webView.clearHistory();
        webView.destroy();
        webView = null;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the comment screen (request 300) refreshes the list. Other
        // results, such as request 20 from article links, are ignored.
        if (resultCode == RESULT_OK && requestCode == 300 && fragment != null) {
            fragment.refreshData();
        }
    }

    private void getPostList() {
        //获得Fragment管理器
        FragmentManager fm = getSupportFragmentManager();
        //开启一个Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();

        //当容器内不空的时候，删除容器内的碎片
        if (fragment != null) {
            // The old fragment is removed and the new one added in one transaction, so frmPostses
            // always holds a single post list. commit is asynchronous, so the swap happens after
            // this method returns.
            transaction.remove(fragment);
            fragment = null;
        }
        //创建Fragment对象
        fragment = new PostListNewFragment(pkid, "dap_article", null);
        //添加Fragment
        transaction.add(R.id.frmPostses, fragment);
        //提交事务
        transaction.commitAllowingStateLoss();
    }

    private void getShareData(long id) {
        // The mask stays up until onNext or onError calls hideMask.
        showMask();
        // A new Retrofit instance is built on every share tap.
        final ApiService apiService = RetrofitFactory.createRetrofit().create(ApiService.class);
        Observable<DXHttpResult<ShareDataBean>> observable = apiService.getShare(id);


        // The request runs on the IO scheduler, and results are delivered on the main thread so
        // that the toasts and the share call touch the UI safely.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DXHttpResult<ShareDataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        shareDisposable = d;
                    }

                    @Override
                    public void onNext(DXHttpResult<ShareDataBean> finals) {
                        hideMask();
                        // The server's success flag decides between sharing the returned url,
                        // title and abstract, and showing the server's message.
                        if (finals.getResultBean().isSuccessful()) {
                            ShareDataBean.DataBean data = finals.getResultBean().getData();

                            BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher4);
                            WxShareUtils.shareWeb(CommonWebViewNewActivity.this, "YOUR_WECHAT_APP_ID", data.getShareurl(), data.getTitle(), data.getAbstrac(), null);
                        } else {
                            ToastUtil.showMessage(finals.getResultBean().getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideMask();
                        ToastUtil.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
