package net.renvonia.haoyixue.ecp.android.manager;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Narrows the selected-tab indicator of a TabLayout: the indicator spans the whole tab view, so
 * each tab view gets equal side margins that leave it (and the line) the given width.
 */
public class TabLayoutManager {

    /**
     * @param widthDp 指示器宽度，dp
     */
    public static void setUpIndicatorWidth(final Activity activity, final TabLayout tabLayout, final int widthDp) {
        // The tab views have their widths only after layout.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (tabLayout.getChildCount() == 0) {
                    return;
                }
                ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
                int widthPx = (int) (widthDp * activity.getResources().getDisplayMetrics().density + 0.5f);
                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    View tabView = tabStrip.getChildAt(i);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    // Full slot width, margins set by an earlier call included.
                    int slotWidth = tabView.getWidth() + params.leftMargin + params.rightMargin;
                    int margin = Math.max(0, (slotWidth - widthPx) / 2);
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    tabView.setLayoutParams(params);
                }
                tabStrip.invalidate();
            }
        });
    }
}
