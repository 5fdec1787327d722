package net.renvonia.haoyixue.ecp.android.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list manager that always lets the RecyclerView scroll (linear twin of
 * AllowScrollRecycleGridManager).
 */
public class AllowScrollRecycleManager extends LinearLayoutManager {

    public AllowScrollRecycleManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }
}
