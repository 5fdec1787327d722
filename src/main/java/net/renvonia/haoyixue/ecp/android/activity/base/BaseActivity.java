/*
 * Base of the app's screens. On top of DefaultActivity's launch helpers it offers a loading mask
 * over the content (showMask/hideMask, both safe to call any number of times; also behind the
 * CommonView-style showLoading(String)/showLoadComplete/showError(String)), the page-visit log
 * through MemoryToServerPresenter (the open entry is closed when another page is logged and when
 * the screen is destroyed), status bar helpers, and hiding the soft keyboard on taps outside the
 * focused EditText for subclasses that return true from hideSoftKeyBoardWhenClickOtherPoints.
 */
package net.renvonia.haoyixue.ecp.android.activity.base;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;

public class BaseActivity extends DefaultActivity {

    /**
     * Full-screen overlay with a spinner; built on the first showMask and re-attached when a later
     * setContentView has removed it.
     */
    private View mask;
    /**
     * Log of the page currently reported to the server; null until requestMemoryToServer runs.
     */
    private MemoryToServerContract memoryToServer;

    /**
     * Covers the content with a translucent layer and a spinner that swallows touches.
     */
    public void showMask() {
        if (mask == null) {
            FrameLayout layer = new FrameLayout(this);
            layer.setBackgroundColor(0x33000000);
            // A clickable layer consumes the taps, so the screen below cannot be used meanwhile.
            layer.setClickable(true);
            ProgressBar progressBar = new ProgressBar(this);
            layer.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mask = layer;
        }
        if (mask.getParent() == null) {
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            content.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mask.setVisibility(View.VISIBLE);
        mask.bringToFront();
    }

    /**
     * Removes the loading layer from sight; does nothing when it is not shown.
     */
    public void hideMask() {
        if (mask != null) {
            mask.setVisibility(View.GONE);
        }
    }

    /**
     * CommonView-style loading, for screens whose contract extends activity.CommonView: the text is
     * not shown, the mask is.
     */
    public void showLoading(String message) {
        showMask();
    }

    public void showLoadComplete() {
        hideMask();
    }

    public void showError(String message) {
        ToastUtil.showMessage(message);
    }

    /**
     * Opens a visit entry on the server for this page. The entry logged before, if any, is closed
     * first, so each page change leaves one closed entry behind.
     */
    public void requestMemoryToServer(long pkid, String url, String title, String codeId) {
        if (memoryToServer != null) {
            memoryToServer.activityExitMemoryToServer();
        }
        memoryToServer = new MemoryToServerPresenter();
        memoryToServer.requestMemoryToServer(pkid, url, title, codeId);
    }

    /**
     * Paints the status bar with color (Android 5.0 and later; older systems keep theirs).
     */
    protected void setStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * Pushes view down by the status bar height, for layouts drawn under a translucent status bar
     * (FLAG_TRANSLUCENT_STATUS, Android 4.4 and later).
     */
    protected void moveBellowStatusBar(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        int statusBarHeight = getStatusBarHeight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin += statusBarHeight;
            view.setLayoutParams(params);
        } else {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    private int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * For a screen that builds its pages anew after the system recreates it: removes the
     * fragments the system restored, before their views are made. getFragments leaves out the
     * pages a pager had detached off screen, so those are found by the pagers' ids.
     */
    protected void removeRestoredPages(int... pagerIds) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction restored = manager.beginTransaction();
        for (Fragment f : manager.getFragments()) {
            restored.remove(f);
        }
        restored.commitNow();
        for (int pagerId : pagerIds) {
            for (Fragment page; (page = manager.findFragmentById(pagerId)) != null; ) {
                manager.beginTransaction().remove(page).commitNow();
            }
        }
    }

    /**
     * 点击输入框以外的区域时是否收起软键盘，子类按需返回true
     */
    protected boolean hideSoftKeyBoardWhenClickOtherPoints() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && hideSoftKeyBoardWhenClickOtherPoints()) {
            View focused = getCurrentFocus();
            if (focused instanceof EditText && !isTouchInside(focused, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isTouchInside(View view, MotionEvent ev) {
        int[] location = {0, 0};
        view.getLocationOnScreen(location);
        float x = ev.getRawX();
        float y = ev.getRawY();
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }

    @Override
    protected void onDestroy() {
        if (memoryToServer != null) {
            memoryToServer.activityExitMemoryToServer();
            memoryToServer = null;
        }
        super.onDestroy();
    }
}
