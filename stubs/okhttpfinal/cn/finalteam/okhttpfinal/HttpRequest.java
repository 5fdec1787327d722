/*
 * Stand-in for the OkHttpFinal library (cn.finalteam.okhttpfinal), which no package registry
 * reachable here serves. Written from this app's calls; holds only what the app uses and sends the
 * requests for real through OkHttp 3.
 */
package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends GET and POST requests in the background and reports to a BaseHttpRequestCallback on the
 * main thread. GET carries the form fields in the query string; POST sends them as a form, or as
 * multipart/form-data when files were added. Timeouts are in milliseconds (30 s by default).
 */
public final class HttpRequest {

    private static final long DEFAULT_TIMEOUT = 30000;
    private static final int ERROR_NO_RESPONSE = 1001;
    private static final int ERROR_PARSE = 1002;
    private static final int ERROR_TIMEOUT = 1004;

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private HttpRequest() {
    }

    public static void get(String url, RequestParams params, BaseHttpRequestCallback callback) {
        get(url, params, DEFAULT_TIMEOUT, callback);
    }

    public static void get(String url, RequestParams params, long timeout, BaseHttpRequestCallback callback) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        Request.Builder builder = new Request.Builder();
        if (httpUrl != null) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            if (params != null) {
                for (String[] field : params.fields) {
                    urlBuilder.addQueryParameter(field[0], field[1]);
                }
            }
            builder.url(urlBuilder.build()).get();
        }
        send(httpUrl == null ? null : builder, params, timeout, callback);
    }

    public static void post(String url, RequestParams params, BaseHttpRequestCallback callback) {
        post(url, params, DEFAULT_TIMEOUT, callback);
    }

    public static void post(String url, RequestParams params, long timeout, BaseHttpRequestCallback callback) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        Request.Builder builder = new Request.Builder();
        if (httpUrl != null) {
            RequestBody body;
            if (params != null && !params.files.isEmpty()) {
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (String[] field : params.fields) {
                    multipart.addFormDataPart(field[0], field[1]);
                }
                for (Object[] part : params.files) {
                    File file = (File) part[1];
                    String mime = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType mediaType = MediaType.parse(mime == null ? "application/octet-stream" : mime);
                    multipart.addFormDataPart((String) part[0], file.getName(), RequestBody.create(mediaType, file));
                }
                body = multipart.build();
            } else {
                FormBody.Builder form = new FormBody.Builder();
                if (params != null) {
                    for (String[] field : params.fields) {
                        form.add(field[0], field[1]);
                    }
                }
                body = form.build();
            }
            builder.url(httpUrl).post(body);
        }
        send(httpUrl == null ? null : builder, params, timeout, callback);
    }

    private static void send(Request.Builder builder, RequestParams params, long timeout,
                             final BaseHttpRequestCallback callback) {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onStart();
                }
            }
        });
        if (builder == null) {
            fail(callback, ERROR_NO_RESPONSE, "请求地址无效");
            return;
        }
        if (params != null) {
            builder.headers(params.headers.build());
        }
        OkHttpClient client = CLIENT;
        if (timeout > 0) {
            client = CLIENT.newBuilder()
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                    .build();
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (e instanceof SocketTimeoutException) {
                    fail(callback, ERROR_TIMEOUT, "网络请求超时");
                } else {
                    fail(callback, ERROR_NO_RESPONSE, "网络连接失败");
                }
            }

            @Override
            public void onResponse(Call call, final Response response) {
                final String body;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    fail(callback, ERROR_NO_RESPONSE, "网络连接失败");
                    return;
                }
                Object result = null;
                boolean parsed = true;
                if (response.isSuccessful() && callback != null) {
                    try {
                        result = parse(body, callback);
                    } catch (RuntimeException e) {
                        parsed = false;
                    }
                }
                final Object value = result;
                final boolean ok = parsed;
                onMain(new Runnable() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        callback.onResponse(response, body, response.headers());
                        if (!response.isSuccessful()) {
                            callback.onFailure(response.code(), "服务器错误 " + response.code());
                        } else if (!ok) {
                            callback.onFailure(ERROR_PARSE, "数据解析失败");
                        } else {
                            callback.onSuccess(value);
                        }
                        callback.onFinish();
                    }
                });
            }
        });
    }

    private static Object parse(String body, BaseHttpRequestCallback callback) {
        if (callback.type == String.class || callback.type == Object.class) {
            return body;
        }
        Object value = JSON.parseObject(body, callback.type);
        if (value == null) {
            throw new IllegalStateException("empty body");
        }
        return value;
    }

    /** No reply: onResponse without one, onFailure, onFinish. */
    private static void fail(final BaseHttpRequestCallback callback, final int code, final String msg) {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResponse(null, null, null);
                    callback.onFailure(code, msg);
                    callback.onFinish();
                }
            }
        });
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
