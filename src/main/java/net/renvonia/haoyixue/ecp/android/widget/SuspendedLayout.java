package net.renvonia.haoyixue.ecp.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * A vertical layout with a header that scrolls away and a part that then sticks to the top.
 * The first child is the header; the children after it (typically a tab bar and a ViewPager)
 * follow it, and the last child is stretched so that it ends at the bottom of this layout once
 * the header has scrolled as far as it may. Dragging up first scrolls the header away and then
 * the current page; dragging down scrolls the page back to its top and then brings the header
 * back. The current page is named through getHelper().setCurrentScrollableContainer.
 * How far the header may scroll is its own height, or less when set by setHeaderScrollHeight
 * (pages whose content is short set it so that no empty space is dragged into view).
 */
public class SuspendedLayout extends LinearLayout {

    private static final int GESTURE_NONE = 0;
    private static final int GESTURE_VERTICAL = 1;
    private static final int GESTURE_HORIZONTAL = 2;

    private final MultiScrollableViewHelper helper = new MultiScrollableViewHelper();
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;

    /** Height set by setHeaderScrollHeight, -1 for the header's own height. */
    private int headerScrollHeight = -1;
    /** How far the header may scroll now, from the last measure. */
    private int maxY;
    private int headerHeight;

    private float downX;
    private float downY;
    private float lastY;
    private int gesture;
    private boolean downOnHeader;
    /** True while this layout scrolls itself and the children have been sent a cancel. */
    private boolean childrenCancelled;

    public SuspendedLayout(Context context) {
        super(context);
        init(context);
    }

    public SuspendedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public MultiScrollableViewHelper getHelper() {
        return helper;
    }

    /**
     * Limits how far (px) the header may scroll away; at most the header's height, 0 keeps it
     * fully shown.
     */
    public void setHeaderScrollHeight(int height) {
        headerScrollHeight = Math.max(0, height);
        requestLayout();
    }

    /**
     * Lets the header scroll away completely again.
     */
    public void resetHeaderScrollHeight() {
        headerScrollHeight = -1;
        requestLayout();
    }

    /**
     * Scrolls the header away as far as allowed, so the sticky part is at the top and the page
     * has the most room (used when the soft keyboard comes up).
     */
    public void scrollToTop() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        scrollTo(0, maxY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        if (count == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int used = getPaddingTop() + getPaddingBottom();
        int maxWidth = 0;

        View header = getChildAt(0);
        headerHeight = 0;
        if (header.getVisibility() != GONE) {
            measureChildWithMargins(header, widthMeasureSpec, 0, unspecified, 0);
            LayoutParams lp = (LayoutParams) header.getLayoutParams();
            headerHeight = header.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            maxWidth = header.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        used += headerHeight;
        maxY = headerScrollHeight < 0 ? headerHeight : Math.min(headerScrollHeight, headerHeight);

        for (int i = 1; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (i == count - 1) {
                // The last child fills what is left once the header has scrolled by maxY.
                int left = Math.max(0, height + maxY - used - lp.topMargin - lp.bottomMargin);
                int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                        getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(left, MeasureSpec.EXACTLY));
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, unspecified, 0);
            }
            used += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
        }
        maxWidth += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec),
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? used : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            top += lp.topMargin;
            int left = getPaddingLeft() + lp.leftMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + lp.bottomMargin;
        }
        if (getScrollY() > maxY) {
            scrollTo(0, maxY);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(y, maxY)));
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            scrollTo(0, y);
            if (y >= maxY && scroller.getFinalY() >= maxY && scroller.getCurrVelocity() > 0
                    && scroller.getFinalY() > scroller.getStartY()) {
                // The header is gone: the rest of the fling moves the page.
                helper.fling((int) scroller.getCurrVelocity());
                scroller.abortAnimation();
                return;
            }
            postInvalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = x;
                downY = y;
                lastY = y;
                gesture = GESTURE_NONE;
                childrenCancelled = false;
                downOnHeader = y + getScrollY() < headerHeight;
                super.dispatchTouchEvent(ev);
                // Always keep the gesture, so this layout can scroll the header even when no
                // child handles the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (gesture == GESTURE_NONE) {
                    float dx = Math.abs(x - downX);
                    float dy = Math.abs(y - downY);
                    if (dy > touchSlop && dy > dx) {
                        gesture = GESTURE_VERTICAL;
                        lastY = y;
                    } else if (dx > touchSlop && dx > dy) {
                        gesture = GESTURE_HORIZONTAL;
                    }
                }
                if (gesture == GESTURE_VERTICAL) {
                    int delta = (int) (lastY - y);
                    boolean scrollSelf = (delta > 0 && getScrollY() < maxY)
                            || (delta < 0 && getScrollY() > 0 && (downOnHeader || helper.isTop()));
                    if (scrollSelf) {
                        if (!childrenCancelled) {
                            MotionEvent cancel = MotionEvent.obtain(ev);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(cancel);
                            cancel.recycle();
                            childrenCancelled = true;
                        }
                        scrollBy(0, delta);
                        lastY -= delta;
                        return true;
                    }
                    lastY = y;
                    if (childrenCancelled) {
                        // The header can go no further: the page takes the gesture over from here.
                        MotionEvent down = MotionEvent.obtain(ev);
                        down.setAction(MotionEvent.ACTION_DOWN);
                        super.dispatchTouchEvent(down);
                        down.recycle();
                        childrenCancelled = false;
                        return true;
                    }
                }
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (childrenCancelled) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) -velocityTracker.getYVelocity();
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(velocity) > minFlingVelocity) {
                        boolean up = velocity > 0;
                        if (up || downOnHeader || helper.isTop()) {
                            scroller.fling(0, getScrollY(), 0, velocity, 0, 0, 0, maxY);
                            postInvalidate();
                        }
                    }
                } else {
                    super.dispatchTouchEvent(ev);
                }
                childrenCancelled = false;
                gesture = GESTURE_NONE;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                if (!childrenCancelled) {
                    super.dispatchTouchEvent(ev);
                }
                return true;
        }
    }
}
