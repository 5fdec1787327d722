/*
 * Callback with one argument-free method, invoked to load more list content.
 */
package net.renvonia.haoyixue.ecp.android.widget.loadMoreRecycleView;

public interface OnLoadMoreEvent {
    void loadMore();
}
