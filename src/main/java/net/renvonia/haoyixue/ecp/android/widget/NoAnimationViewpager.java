package net.renvonia.haoyixue.ecp.android.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that switches pages without the sliding animation when a page is chosen in code,
 * for example by a tap on a TabLayout tab. Swiping still works as usual.
 */
public class NoAnimationViewpager extends ViewPager {

    public NoAnimationViewpager(Context context) {
        super(context);
    }

    public NoAnimationViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
