/*
 * Stand-in for the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout), which no
 * package registry reachable here serves. Written from this app's calls; holds only what the app
 * uses.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh and pull-to-load-more layout around one content child (the child given in the
 * layout file). Dragging down while the content is at its top, further than the header height,
 * starts a refresh; dragging up while it is at its bottom starts a load-more. The listener is told
 * at once, and the header or footer view stays shown until finishRefreshing() or finishLoadmore().
 * Only one of the two runs at a time.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private final int touchSlop;
    private final int headerHeight;
    private final int bottomHeight;

    private View headerView;
    private View bottomView;
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;

    private float downY;
    /** 1 while dragging down to refresh, -1 while dragging up to load more, 0 otherwise. */
    private int dragMode;
    private float dragOffset;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (60 * density);
        bottomHeight = (int) (50 * density);
    }

    public void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        if (header != null) {
            header.setVisibility(refreshing ? VISIBLE : GONE);
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        }
    }

    public void setBottomView(View bottom) {
        if (bottomView != null) {
            removeView(bottomView);
        }
        bottomView = bottom;
        if (bottom != null) {
            bottom.setVisibility(loadingMore ? VISIBLE : GONE);
            addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, bottomHeight, Gravity.BOTTOM));
        }
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** Shows the header and calls onRefresh, unless a refresh or load-more is already running. */
    public void startRefresh() {
        if (refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        show(headerView, headerHeight);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    /** Shows the footer and calls onLoadMore, unless a refresh or load-more is already running. */
    public void startLoadMore() {
        if (refreshing || loadingMore) {
            return;
        }
        loadingMore = true;
        show(bottomView, -bottomHeight);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        refreshing = false;
        hide(headerView);
    }

    public void finishLoadmore() {
        loadingMore = false;
        hide(bottomView);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                dragMode = dragModeFor(ev.getY() - downY);
                return dragMode != 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = 0;
                return (enableRefresh || enableLoadmore) && !refreshing && !loadingMore;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragMode == 0) {
                    dragMode = dragModeFor(dy);
                }
                if (dragMode == 1) {
                    dragOffset = Math.max(0, Math.min(dy / 2, headerHeight * 2));
                    show(headerView, dragOffset);
                } else if (dragMode == -1) {
                    dragOffset = Math.min(0, Math.max(dy / 2, -bottomHeight * 2));
                    show(bottomView, dragOffset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int mode = dragMode;
                dragMode = 0;
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (mode == 1) {
                    hide(headerView);
                    if (released && dragOffset >= headerHeight) {
                        startRefresh();
                    }
                } else if (mode == -1) {
                    hide(bottomView);
                    if (released && -dragOffset >= bottomHeight) {
                        startLoadMore();
                    }
                }
                dragOffset = 0;
                return true;
            default:
                return true;
        }
    }

    /** 1 for a pull down at the content's top, -1 for a pull up at its bottom, else 0. */
    private int dragModeFor(float dy) {
        View content = getContentView();
        if (content == null || refreshing || loadingMore) {
            return 0;
        }
        if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != bottomView) {
                return child;
            }
        }
        return null;
    }

    private void show(View indicator, float contentOffset) {
        if (indicator != null) {
            indicator.setVisibility(VISIBLE);
        }
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(contentOffset);
        }
    }

    private void hide(View indicator) {
        if (indicator != null) {
            indicator.setVisibility(GONE);
        }
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(0);
        }
    }
}
