/*
 * A focused view that implements this names another view, by id, for the scroll container to bring
 * into view in its place.
 */
package net.renvonia.haoyixue.ecp.android.widget;

import android.support.annotation.IdRes;

/**
 * View 聚焦的时候，滚动到这个视图
 */
public interface CombineView {
    @IdRes
    int getCombinedViewId();
}
