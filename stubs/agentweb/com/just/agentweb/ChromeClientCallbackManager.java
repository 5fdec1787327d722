/*
 * Stand-in for the AgentWeb library (com.just.agentweb), which no package registry reachable here
 * serves. Written from this app's calls; holds only what the app uses.
 */
package com.just.agentweb;

import android.webkit.WebView;

/**
 * Holder of the page-event callbacks that AgentWeb reports from its WebChromeClient.
 */
public class ChromeClientCallbackManager {

    /** Title of the loaded page, each time the WebView receives one. */
    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
