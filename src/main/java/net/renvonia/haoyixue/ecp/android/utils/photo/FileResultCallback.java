/*
 * Receives the item list that each MediaStoreHelper load produces.
 */
package net.renvonia.haoyixue.ecp.android.utils.photo;

import java.util.List;

public interface FileResultCallback<T> {
    /**
     * 当获取相片,或者视屏的结果
     */
    void onResultCallback(List<T> files);
}
