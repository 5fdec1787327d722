/*
 * A GridLayoutManager whose canScrollVertically always returns false, so a RecyclerView using it
 * never scrolls its grid vertically by itself, whatever the span count.
 */
package net.renvonia.haoyixue.ecp.android.manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * @description 禁止RecycleView滑动
 */
public class NoAllowScrollRecycleGridManager extends GridLayoutManager {

    public NoAllowScrollRecycleGridManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
