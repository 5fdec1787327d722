/*
 * Plain web page screen: the "url" extra is loaded in a WebView under a title bar with
 * pull-to-refresh (extras "title" and "backText" set the bar, see PushRefreshablesActivity and
 * DefaultActivity.openWeb). Links open in place. Back steps through the web history first; when
 * there is none left the screen finishes with RESULT_OK and an empty Intent, so a startForResult
 * caller can mark the article ("pkid" extra) as read. CommonWebViewNewActivity is the variant with
 * a comment list and sharing.
 */
package net.renvonia.haoyixue.ecp.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.activity.base.PushRefreshablesActivity;

public class CommonWebViewActivity extends PushRefreshablesActivity {

    /**
     * Set in onCreate and cleared in onDestroy, after the view has been taken out of its parent
     * and destroyed.
     */
    private WebView webView;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Carries the article pkid along with the url so the caller's result handling can tell which
     * article was read.
     */
    public static void startForResult(Fragment fragment, String url, long pkid, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), CommonWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("pkid", pkid);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Activity activity, String url, long pkid, int requestCode) {
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("pkid", pkid);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up after super.onCreate, which runs before this lookup.
        webView = (WebView) findViewById(R.id.commonWebView);

        WebSettings webSettings = webView.getSettings();
        // A wide viewport with overview mode lays the page out at its own viewport width and zooms
        // it out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays available, but the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The refresh spinner shows for every load, including followed links and
                // pull-to-refresh reloads.
                swipeRefreshLayout.setRefreshing(true);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loadUrl keeps navigation inside this WebView instead of
                // handing the link to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A failed load also stops the spinner, so it does not keep turning when the page
                // cannot load.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        String url = getIntent().getStringExtra("url");
        // Without a url extra nothing is loaded and the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_webview;
    }

    @Override
    protected void refreshView() {
        // Pull-to-refresh reloads whatever page is showing now, not the starting url.
        webView.reload();
    }

    @Override
    protected void onBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // The result carries no extras; the caller already knows the pkid it launched with.
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the same history-first logic as the title bar's back action.
        onBack();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView together with the screen, and onResume restarts it.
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
        // The WebView is taken out of the view tree before destroy is called on it.
        ViewParent parent = webView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(webView);
        }
        webView.destroy();
        webView = null;
    }
}
