/*
 * Stand-in for the OkHttpFinal library (cn.finalteam.okhttpfinal), which no package registry
 * reachable here serves. Written from this app's calls; holds only what the app uses.
 */
package cn.finalteam.okhttpfinal;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Headers;
import okhttp3.Response;

/**
 * Callback of one HttpRequest call, run on the main thread in this order: onStart, then
 * onResponse with the reply (response null when no reply came), then onSuccess with the body
 * (for a 2xx reply) or onFailure, then onFinish. The body is handed to onSuccess as the String
 * when T is String or left open (raw use), otherwise parsed from JSON into T.
 */
public class BaseHttpRequestCallback<T> {

    /** What the body is turned into for onSuccess. */
    final Type type;

    public BaseHttpRequestCallback() {
        Type found = Object.class;
        Class<?> c = getClass();
        while (c != null && c.getSuperclass() != BaseHttpRequestCallback.class) {
            c = c.getSuperclass();
        }
        if (c != null && c.getGenericSuperclass() instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
            if (arg instanceof Class || arg instanceof ParameterizedType) {
                found = arg;
            }
        }
        type = found;
    }

    public void onStart() {
    }

    public void onResponse(Response httpResponse, String response, Headers headers) {
    }

    protected void onSuccess(T t) {
    }

    public void onFailure(int errorCode, String msg) {
    }

    public void onFinish() {
    }
}
