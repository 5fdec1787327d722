/*
 * Callback with one method, given a View, for fetching further list pages.
 */
package net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView;

import android.view.View;

public interface OnListLoadNextPageListener {

    /**
     * 请求下一页
     */
    void onLoadNextPage(View view);
}
