/*
 * Builds a PopupWindow around a styled TextView and measures the text to learn the bubble's size.
 * It then places the bubble against the anchor's screen position, inside the window's visible
 * frame. Each call makes a new popup and keeps no reference to it, so it closes only by a tap on
 * the bubble or outside it.
 */
package net.renvonia.haoyixue.ecp.android.utils.tip;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small tooltip: a dark rounded bubble with the text, shown below the anchor view (above it when
 * there is no room below) and closed by a tap anywhere.
 */
public class TipUtils {

    private static final String TAG = "TipUtils";

    public static void showTip(Activity activity, View anchor, CharSequence text) {
        // A popup can only be shown over an anchor attached to a live window; otherwise the call
        // logs and returns.
        if (activity == null || anchor == null || activity.isFinishing() || anchor.getWindowToken() == null) {
            Utils.log(TAG, Log.WARN, "no window to show the tip in");
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (8 * density);

        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setPadding(padding, padding, padding, padding);
        // Width is capped at three quarters of the screen, so long text wraps instead of running
        // off the edge.
        textView.setMaxWidth(activity.getResources().getDisplayMetrics().widthPixels * 3 / 4);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE6333333);
        background.setCornerRadius(4 * density);
        textView.setBackground(background);

        // Not focusable, so key input stays with the activity while the tip is shown.
        final PopupWindow popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // A non-null background lets the outside-touch setting close the popup.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        // The popup has not been laid out yet, so an UNSPECIFIED measure gives the text's natural
        // size, capped by the max width.
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int tipWidth = textView.getMeasuredWidth();
        int tipHeight = textView.getMeasuredHeight();

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Rect visible = new Rect();
        anchor.getWindowVisibleDisplayFrame(visible);
        // Centred under the anchor and then clamped into the visible frame. Example: anchor at x
        // 100, width 200, tip width 120 gives x 140. A tip whose x is 1000 in a frame whose right
        // edge is 1080 is moved to 960.
        int x = location[0] + anchor.getWidth() / 2 - tipWidth / 2;
        x = Math.max(visible.left, Math.min(x, visible.right - tipWidth));
        int y = location[1] + anchor.getHeight();
        // Flips above only when the tip overflows below and fits above; otherwise it stays below
        // even if clipped.
        if (y + tipHeight > visible.bottom && location[1] - tipHeight >= visible.top) {
            y = location[1] - tipHeight;
        }
        Utils.log(TAG, Log.DEBUG, "tip at %d,%d", x, y);
        // NO_GRAVITY makes x and y absolute screen coordinates from the top-left corner.
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
}
