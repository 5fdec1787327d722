/*
 * A GridLayoutManager whose canScrollVertically always returns true, even if its orientation is
 * later set to horizontal.
 */
package net.renvonia.haoyixue.ecp.android.manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class AllowScrollRecycleGridManager extends GridLayoutManager {

    public AllowScrollRecycleGridManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }
}
