package net.renvonia.haoyixue.ecp.android.widget;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * Tells a SuspendedLayout which view of the current page scrolls, so the layout knows when that
 * view is back at its top (then a downward drag pulls the header back in) and where to hand on a
 * fling once the header is gone. Each page fragment implements ScrollableContainer, and the host
 * activity passes the current page's fragment on every page change.
 */
public class MultiScrollableViewHelper {

    /**
     * A page whose scrolling view is coordinated with the header (RecyclerView, ScrollView,
     * NestedScrollView, WebView, …); null when the page has nothing that scrolls (yet).
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer currentContainer;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.currentContainer = container;
    }

    private View getScrollableView() {
        return currentContainer == null ? null : currentContainer.getScrollableView();
    }

    /**
     * True when the current page's view shows its first content (or there is no such view).
     */
    boolean isTop() {
        View view = getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }

    /**
     * Hands a fling on to the current page's view; velocityY > 0 moves its content up.
     */
    void fling(int velocityY) {
        View view = getScrollableView();
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).fling(0, velocityY);
        } else if (view instanceof NestedScrollView) {
            ((NestedScrollView) view).fling(velocityY);
        } else if (view instanceof ScrollView) {
            ((ScrollView) view).fling(velocityY);
        } else if (view instanceof AbsListView) {
            ((AbsListView) view).fling(velocityY);
        } else if (view instanceof WebView) {
            ((WebView) view).flingScroll(0, velocityY);
        }
    }
}
