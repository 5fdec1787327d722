/*
 * Downloads a file from a URL into a subfolder of the app root folder, names it after a digest of
 * the URL, and reports the outcome to a HttpFileDownloadListener. download first checks a per-URL
 * success flag in SharedPreferences together with the file on disk, and when both hold it reports
 * success at once without any request. Otherwise it enqueues an OkHttp call on a new client whose
 * network interceptor wraps the response body. The callback writes the body to the file under a
 * class-wide lock and posts success or failure to the main thread. The type field set by download
 * picks the extension used by getNameFromUrl, so it is assigned before the name is built.
 */
package net.renvonia.haoyixue.ecp.android.utils.httpfile;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.renvonia.haoyixue.ecp.android.application.AppContext;
import net.renvonia.haoyixue.ecp.android.utils.FileUtil;
import net.renvonia.haoyixue.ecp.android.utils.MD5Util;
import net.renvonia.haoyixue.ecp.android.utils.SharedPreferencesUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 简介：提供文件下载的优化实现；功能介绍：多文件同时下载做了同步原理处理
 * <p>
 */
public class HttpFileDownload {
  /**
   * Volatile so that the double-checked locking in get publishes a fully constructed instance to
   * other threads.
   */
  private static volatile HttpFileDownload httpFileDownload;
  /**
   * Bound to the main Looper, so callbacks raised on OkHttp worker threads reach the listener on
   * the UI thread; the cached path in download calls the listener directly on the caller's thread
   * instead.
   */
  private Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Holds the folder name from the latest download call; getNameFromUrl gives ".epub" only when it
   * equals "epub", and ".pdf" for anything else.
   */
  private String type = "";

  private HttpFileDownload() {
  }

  public static HttpFileDownload get() {
    if (httpFileDownload == null) {
      synchronized (HttpFileDownload.class) {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (httpFileDownload == null) {
          httpFileDownload = new HttpFileDownload();
        }
      }
    }
    return httpFileDownload;
  }

  /**
   * f is both the subfolder and the extension selector, e.g. f = "epub" gives
   * <root>/epub/<md5>.epub, while f = "pdf" gives <root>/pdf/<md5>.pdf.
   */
  public void download(final String url, String f, final HttpFileDownloadListener listener) {

    type = f;
    File parentFile = FileUtil.getAppRootFile();
    final File file = new File(parentFile, f);
    if (!file.exists()) {
      file.mkdirs();
    }

    final File file2 = new File(file, getNameFromUrl(url));
    // The flag is saved only after a completed write, and the file must still exist as well, so a
    // deleted file leads to a fresh download.
    boolean success = SharedPreferencesUtil.getDownloadSuccess(AppContext.getContext(), url);
    if (success && file2.exists() && file2.isFile()) {
      listener.onDownloadSuccess(file2);
    } else {
      /* 创建okHttpClient的地方别放在方法里，避免重复创建实例，或者可以放在单例类里 */
      OkHttpClient okHttpClient = makeOkHttpClientDownload(listener);

      /* Request得创建实例 */
      Request request = null;
      // Request.Builder.url throws on a malformed URL string; the failure is then reported
      // synchronously and no call is made.
      try {
        request =
            new Request.Builder()
                .url(url)
                .build();
      } catch (Exception ex) {
        listener.onDownloadFailed("服务器PDF文件地址有误");
        return;
      }
      /* 加入队列 */
      okHttpClient
          .newCall(request)
          .enqueue(
              new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                  requestFailure(listener);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                  if (response.isSuccessful()) {
                    /**
                     * 由于后台文件各自不同，多个文件同时下载，每个resp都视为唯一 ，所以这里做了线程同步处理。
                     */
                    synchronized (HttpFileDownload.class) {
                      // Rechecked inside the lock so that a response for a URL already recorded as
                      // saved is discarded rather than written again.
                      boolean ss = SharedPreferencesUtil.getDownloadSuccess(AppContext.getContext(), url);
                      if (ss && file2.exists() && file2.isFile()) {
                        // Closing releases the connection even though the body is never read.
                        response.close();
                      } else {
                        InputStream is = null;
                        byte[] buf = new byte[2048];
                        int len = 0;
                        BufferedOutputStream bos = null;
                        try {
                          is = response.body().byteStream();
                          // FileOutputStream truncates any existing file at this path before
                          // writing.
                          bos = new BufferedOutputStream(new FileOutputStream(file2));
                          while ((len = is.read(buf)) != -1) {
                            bos.write(buf, 0, len);
                          }
                          bos.flush();
                          // The success callback and the flag save both run on the main thread,
                          // with the listener notified before the flag is stored.
                          handler.post(new Runnable() {
                            @Override
                            public void run() {
                              listener.onDownloadSuccess(file2);
                              SharedPreferencesUtil.saveDownloadSuccess(AppContext.getContext(), url);
                            }
                          });
                        } catch (Exception e) {
                          // Any read or write error reports failure, and the finally block below
                          // still closes both streams.
                          requestFailure(listener);
                        } finally {
                          if (is != null) {
                            try {
                              is.close();
                            } catch (IOException e) {
                              e.printStackTrace();
                            }
                          }
                          if (bos != null) {
                            try {
                              bos.close();
                            } catch (IOException e) {
                              e.printStackTrace();
                            }
                          }
                        }
                      }

                    }
                  } else {
                    // A non-2xx response is closed so its connection is released, then reported as
                    // a failure with a null message.
                    response.close();
                    requestFailure(listener);
                  }
                }
              });
    }
  }

  private void requestFailure(final HttpFileDownloadListener listener) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        listener.onDownloadFailed(null);
      }
    });
  }

  @NonNull
  private String getNameFromUrl(String url) {
    // Same URL and type always yield the same name, which is how an earlier download is found
    // again.
    if (type.equals("epub")) {
      return MD5Util.getMD5(url) + ".epub";
    } else {
      return MD5Util.getMD5(url) + ".pdf";
    }
  }

  /**
   * 更安全的方式：创建一个拦截器给Call.Factory 获取进度信息。
   *
   * @param listener 包含进度信息的http请求回调
   * @return 带进度监听的okhttp客户端
   */
  private OkHttpClient makeOkHttpClientDownload(final HttpFileDownloadListener listener) {
    // A network interceptor replaces each network response body with a ProgressResponseBody built
    // from the original body and the listener, so the body read in onResponse passes through it.
    return new OkHttpClient.Builder()
        .addNetworkInterceptor(
            new Interceptor() {
              @Override
              public Response intercept(@NonNull Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse
                    .newBuilder()
                    .body(new ProgressResponseBody(originalResponse.body(), listener))
                    .build();
              }
            })
        .build();
  }
}
