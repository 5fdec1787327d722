/*
 * Chainable launcher for a picking screen: the setters configure the target and return it, then
 * pickPhoto starts the screen from an activity or a fragment. Each implementation ignores the
 * setters that do not apply to it.
 */
package net.renvonia.haoyixue.ecp.android.utils.photo;

import android.net.Uri;
import android.support.v4.app.Fragment;

import net.renvonia.haoyixue.ecp.android.activity.base.BaseActivity;

public interface Target {
    /**
     * 拾取照片
     * @param activity
     * 传入activity
     */
    void pickPhoto(BaseActivity activity);

    /**
     * 传入fragment
     */
    void pickPhoto(Fragment fragment);

    /**
     * 是否需要选择视频
     * @param needvideo
     * 如果是相机则直接忽略该属性
     */
    Target needShowVideo(boolean needvideo);

    /**
     * 设置最大选择数量
     * @param maxNum
     * 如果是相机则直接忽略该属性
     */
    Target setMaxNum(int maxNum);

    /**
     * 设置URI，
     * 如果是相册则直接忽略该属性
     */
    Target setUri(Uri uri);

    /**
     * 设置RequestCode
     * 如果传入则根据传入进行选择,若不传入则按照默认走
     */
    Target setRequestCode(int requestCode);
}
