/*
 * A scroll view that checks after every layout pass whether the soft keyboard is showing. Once per
 * keyboard appearance, it smooth-scrolls so the focused view, or the view a CombineView names,
 * lines up with its own top. On Lollipop and later the keyboard height comes from a hidden
 * InputMethodManager method; on earlier versions it is the gap between the decor view's height and
 * the bottom of the visible window frame. alreadyScrolled is cleared only when a later layout
 * measures a zero height, so the next time the keyboard appears the view scrolls again.
 */
package net.renvonia.haoyixue.ecp.android.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Method;

public class DXScrollView extends NestedScrollView {

    private static final String TAG = "HQScrollView";
    Context context;
    /**
     * Becomes true at the first layout that sees the keyboard, and stays true until a layout sees
     * the keyboard gone.
     */
    boolean alreadyScrolled = false;

    public DXScrollView(Context context) {
        super(context);
        initData(context,null);
    }

    public DXScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context,attrs);
    }

    public DXScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context,attrs);
    }


    private void initData(Context context, AttributeSet attrs) {
        this.context=context;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The Handler binds to the looper of the thread running onLayout, so the measurement runs
        // on that thread after the current layout pass finishes.
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                int kh = 0;
                try {
                    // Any reflection or cast failure leaves kh at 0, which is handled like a
                    // hidden keyboard and clears the flag.
                    kh = getKeyboardHeight();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i(TAG, "键盘高度" + kh);
                if (kh > 0) {
                    if (!alreadyScrolled) {
                        alreadyScrolled = true;
                        // The scroll is posted as a separate message, so the offset is read later
                        // rather than inside the measuring message.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                int pixel = getPixelWhichScrollBy();
                                smoothScrollBy(0, pixel);
                            }
                        });
                    }
                } else {
                    alreadyScrolled = false;
                }
            }
        });
    }

    private int getKeyboardHeight() throws Exception {
        int kh = 0;
        int rootBottom;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Hidden API, reached through reflection
            InputMethodManager m = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            Method method = InputMethodManager.class.getMethod("getInputMethodWindowVisibleHeight");
            kh = (Integer) method.invoke(m);
        } else {
            // This branch requires the context to be an Activity; otherwise the cast throws, and
            // the caller falls back to a height of 0.
            View rootView = ((Activity) context).getWindow().getDecorView();
            rootBottom = rootView.getHeight();
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            // For example, a decor height of 1920 and a visible frame bottom of 1200 give a
            // keyboard height of 720.
            kh = rootBottom - r.bottom;
        }

        return kh;
    }

    private int getPixelWhichScrollBy() {
        int pixel = 0;
        View dv = getDefiniteViewWhichScrollTo();
        if (dv == null) {
            pixel = 0;
        } else {
            int[] dvLocation = new int[2];
            dv.getLocationOnScreen(dvLocation);
            int[] selfLocation = new int[2];
            this.getLocationOnScreen(selfLocation);
            // The result is positive when the target sits below this view's top: a target at
            // screen y 900 with this view at 200 scrolls down by 700. A null target gives 0, which
            // makes the scroll a no-op.
            pixel = dvLocation[1] - selfLocation[1];
        }
        return pixel;
    }

    private View getDefiniteViewWhichScrollTo() {
        View definiteView;
        View focusView = this.getFocusedChild();
        definiteView = getCombineViewOrFocusView(focusView);
        return definiteView;
    }

    /**
     * Follows the chain of focused children. A CombineView ends the walk at its named view if that
     * view is found inside this scroll view, and at itself otherwise. It is checked before
     * ViewGroup, so a CombineView that is also a group never descends. A group with no focused
     * child yields null.
     */
    private View getCombineViewOrFocusView(View view) {
        View focusView = null;
        if (view == null) {
            focusView = null;
        } else if (view instanceof CombineView) {
            CombineView cv = (CombineView) view;
            View combinedV = this.findViewById(cv.getCombinedViewId());
            focusView = (combinedV != null) ? combinedV : view;
        } else if (view instanceof ViewGroup) {
            focusView =
                    getCombineViewOrFocusView(((ViewGroup) view).getFocusedChild());
        } else {
            focusView = view;
        }
        return focusView;
    }
}
