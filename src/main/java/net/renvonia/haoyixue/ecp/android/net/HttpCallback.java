/*
 * Result callback for a request: onSuccess receives the parsed model, onFailed the error.
 */
package net.renvonia.haoyixue.ecp.android.net;

/**
 * HTTP请求结果回调接口
 * 直接返回Model
 */
public interface HttpCallback<T> {
    void onSuccess(T t);

    void onFailed(Throwable e);
}
