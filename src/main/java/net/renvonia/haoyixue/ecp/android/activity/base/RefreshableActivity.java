/*
 * Base activity that connects a SwipeRefreshLayout from the subclass to the abstract onRefresh,
 * and offers completeRefresh to hide the spinner. Unlike the Push variants, it sets no content
 * view. getSwipeRefreshLayout is called right after super.onCreate, so the subclass must be able
 * to return the view at that point; a null return skips the wiring.
 */
package net.renvonia.haoyixue.ecp.android.activity.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;

import net.renvonia.haoyixue.ecp.android.R;

public abstract class RefreshableActivity extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.labelBgColor));
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    RefreshableActivity.this.onRefresh();
                }
            });
        }

    }

    protected abstract SwipeRefreshLayout getSwipeRefreshLayout();

    protected abstract void onRefresh();

    protected void completeRefresh() {
        // new Handler() uses the calling thread's looper, so this must be called from a thread
        // that has one, normally the main thread. After 500 ms the layout is fetched again, and a
        // null result is ignored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout();
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }, 500);
    }
}
