package net.renvonia.haoyixue.ecp.android.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * @description 禁止RecycleView滑动（NoAllowScrollRecycleGridManager的线性版本）；the list is laid
 * out in full inside its scrolling parent, in either orientation.
 */
public class NoAllowScrollRecycleManager extends LinearLayoutManager {

    public NoAllowScrollRecycleManager(Context context) {
        super(context);
    }

    public NoAllowScrollRecycleManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
