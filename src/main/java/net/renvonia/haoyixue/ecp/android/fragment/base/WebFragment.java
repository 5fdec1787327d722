/*
 * Page of a tabbed screen that shows the web page named by getUrl in a WebView, which is also its
 * scrollable view for the collapsing header (MultiScrollableViewHelper). Links open in the same
 * WebView, so the host can step back through its history.
 */
package net.renvonia.haoyixue.ecp.android.fragment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.renvonia.haoyixue.ecp.android.widget.MultiScrollableViewHelper;

public abstract class WebFragment extends Fragment implements MultiScrollableViewHelper.ScrollableContainer {

    private WebView webView;

    /**
     * Address of the page to show.
     */
    public abstract String getUrl();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(getContext());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(getUrl());
        return webView;
    }

    @Override
    public View getScrollableView() {
        return webView;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            webView.destroy();
        }
        webView = null;
    }
}
