package net.renvonia.haoyixue.ecp.android.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;

/**
 * dp to pixel conversions and screen sizes.
 */
public class DensityUtils {

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int dpi2px(Context context, int dp) {
        return dip2px(context, dp);
    }

    /**
     * Screen height in pixels.
     */
    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the status bar in pixels: the window's visible top, or the system's dimension when
     * the window is not laid out yet.
     */
    public static int getWindowStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        if (frame.top > 0) {
            return frame.top;
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
