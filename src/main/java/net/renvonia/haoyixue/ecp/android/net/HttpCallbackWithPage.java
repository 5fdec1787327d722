/*
 * Same pair of callbacks as HttpCallback, except onSuccess also receives a page data size.
 */
package net.renvonia.haoyixue.ecp.android.net;

/**
 * HTTP请求结果回调接口
 * 直接返回Model
 */

public interface HttpCallbackWithPage<T> {
    void onSuccess(int pageDataSize, T t);

    void onFailed(Throwable e);
}
