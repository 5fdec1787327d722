/*
 * Stand-in for the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout), which no
 * package registry reachable here serves. Written from this app's calls; holds only what the app
 * uses.
 */
package com.lcodecore.tkrefreshlayout;

/**
 * Listener of a TwinklingRefreshLayout; override the events wanted.
 */
public abstract class RefreshListenerAdapter {

    /** Pulled down at the top, or startRefresh(); end it with finishRefreshing(). */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** Pulled up at the bottom, or startLoadMore(); end it with finishLoadmore(). */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
