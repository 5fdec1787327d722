package net.renvonia.haoyixue.ecp.android.widget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * A TabLayout whose selected-tab line is as long as the tab's text rather than the whole tab.
 */
public class CustomLineLengthTabLayout extends TabLayout {

    public CustomLineLengthTabLayout(Context context) {
        super(context);
        setTabIndicatorFullWidth(false);
    }

    public CustomLineLengthTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTabIndicatorFullWidth(false);
    }
}
