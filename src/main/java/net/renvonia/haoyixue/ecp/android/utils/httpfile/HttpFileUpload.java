/*
 * Uploads local files to an OSS bucket and reports the resulting URLs through listener callbacks
 * posted on a Handler of the calling thread. The deprecated single-file upload builds an OSSClient
 * with token credentials and fixed timeouts, puts the file under a time-based object key, and
 * posts the URL when the status is 200. The multi-file upload queues every path on a
 * VODUploadClient and counts successes in num. It delivers the whole URL list once the count
 * equals the number of paths. A failure sets isOneOfFileUploadFailed, which stops later successes
 * from being posted. get returns a new instance each time, so these fields belong to one upload
 * call.
 */
package net.renvonia.haoyixue.ecp.android.utils.httpfile;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renvonia.haoyixue.ecp.android.activity.oldexam.TestModel;
import net.renvonia.haoyixue.ecp.android.utils.NetworkUtil;

/**
 * 简介：供文件上传的使用，实现基本的http文件上传逻辑
 * <p>
 */
public class HttpFileUpload {
  /**
   * The endpoint and bucket name the upload target and also form the host of the URLs returned to
   * listeners.
   */
  private final String endpoint = "oss-cn-beijing.aliyuncs.com";
  private final String bucket = "hyx-video-bucket";
  private final String accessKeyId = "YOUR_ACCESS_KEY_ID";
  private final String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
  /**
   * Set by any failure in the multi-file upload; once true, later success callbacks post nothing,
   * so onUploadSuccess cannot fire for this instance.
   */
  private boolean isOneOfFileUploadFailed;

  private HttpFileUpload() {
  }

  /**
   * Not a singleton: each call gives a fresh num of 0 and a false failure flag.
   */
  public static HttpFileUpload get() {
    return new HttpFileUpload();
  }

  /**
   * 上传单个文件到OSS，成功后回调文件的访问地址
   *
   * @param context  上下文
   * @param filePath 待上传文件的本地路径
   *
   *                 废弃
   */
  @Deprecated
  public void upload(final Context context, final String filePath, final HttpFileUploadListener listener) {
    // When offline, onUploadFailed(true) is called synchronously and nothing is uploaded.
    if (!NetworkUtil.isNetworkAvailable(context)) {
      listener.onUploadFailed(true);
      return;
    }
    // Handler() binds to the calling thread's Looper, so this must be called on a thread that has
    // one, such as the main thread.
    final Handler handler = new Handler();
    OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, "");

    ClientConfiguration conf = new ClientConfiguration();
    conf.setConnectionTimeout(15000);//连接超时，15秒
    conf.setSocketTimeout(15000); //socket超时，15秒
    conf.setMaxConcurrentRequest(5);// 最大并发请求数，5个
    conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次

    OSS mOss = new OSSClient(context, endpoint, credentialProvider, conf);
    // 文件后缀，包含"."
    final String suffix = filePath.substring(filePath.lastIndexOf("."));
    // The key looks like "alioss_<millis>.mp4", so two uploads in the same millisecond with the
    // same suffix share a key.
    final String objectKey = "alioss_" + System.currentTimeMillis() + suffix;
    PutObjectRequest put = new PutObjectRequest(bucket, objectKey, filePath);

    Map<String, String> param = new HashMap<>();
    param.put("path", "urlPath");
    // 设置回调参数
    put.setCallbackParam(param);
    put.setCallbackVars(param);
    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
      @Override
      public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
        handler.post(new Runnable() {
          @Override
          public void run() {
            // Progress is only logged; the listener's onUploading is never called.
            float i = (100 * currentSize) / totalSize;
            Log.d("ssssss", "run: " + i);
          }
        });
      }
    });
    mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
      @Override
      public void onSuccess(PutObjectRequest request, final PutObjectResult result) {
        handler.post(new Runnable() {
          @Override
          public void run() {
            String url = "http://hyx-video-bucket.oss-cn-beijing.aliyuncs.com/" + objectKey;
            // The URL is reported only for status 200 with a non-null listener; any other status
            // posts nothing.
            if (result.getStatusCode() == 200) {
              if (listener != null) {
                listener.onUploadSuccess(url);
              }
            }
          }
        });
      }

      @Override
      public void onFailure(PutObjectRequest request, final ClientException clientExcepion, final ServiceException serviceException) {
        // 请求异常
        handler.post(new Runnable() {
          @Override
          public void run() {
            // Both exceptions can be non-null, in which case the listener receives
            // onUploadFailed(true) and then onUploadFailed(false).
            if (clientExcepion != null) {
              // 本地异常如网络异常等
              clientExcepion.printStackTrace();
              listener.onUploadFailed(true);
            }
            if (serviceException != null) {
              // 服务异常
              Log.e("HttpFileUp:ErrorCode", serviceException.getErrorCode());
              Log.e("HttpFileUp:RequestId", serviceException.getRequestId());
              Log.e("HttpFileUp:HostId", serviceException.getHostId());
              Log.e("HttpFileUp:RawMessage", serviceException.getRawMessage());
              listener.onUploadFailed(false);
            }
          }
        });
      }

    });
  }


  public void upload(final Context context, final List<String> filePath, final HttpMultiFileUploadListener listener) {
    if (!NetworkUtil.isNetworkAvailable(context)) {
      listener.onUploadFailed(true);
      return;
    }
    final List<String> urls = new ArrayList<>();
    VODUploadClient uploader = new VODUploadClientImpl(context);
    final Handler handler = new Handler();
    long currentTime = System.currentTimeMillis();
    for (int i = 0; i < filePath.size(); i++) {
      // 文件后缀，包含"."
      final String suffix = filePath.get(i).substring(filePath.get(i).lastIndexOf("."));
      // The index comes before the shared timestamp, e.g. i = 1 and currentTime = 5000 give
      // "alioss_15000.jpg".
      final String objectKey = "alioss_" + i + currentTime + suffix;
      uploader.addFile(filePath.get(i), endpoint, bucket, objectKey);
    }

    uploader.init(accessKeyId, accessKeySecret, new UploadVideoListener() {
      @Override
      public void onUploadSucceed(final UploadFileInfo info) {
        if (!isOneOfFileUploadFailed) {
          handler.post(new Runnable() {
            @Override
            public void run() {
              // num is changed only in runnables on this handler's thread, and urls grows in
              // completion order, not in the order of filePath.
              num++;
              // The base URL passes through TestModel.portal before the object key is appended.
              String url = TestModel.portal("http://" + bucket + "." + endpoint + "/") + info.getObject();
              urls.add(url);
              if (num == filePath.size()) {
                listener.onUploadSuccess(urls);
              }
            }
          });
        }

      }

      @Override
      public void onUploadFailed(UploadFileInfo info, String code, String message) {
        // Set on the SDK callback thread before posting; each failed file posts its own
        // onUploadFailed(false).
        isOneOfFileUploadFailed = true;
        handler.post(new Runnable() {
          @Override
          public void run() {
            listener.onUploadFailed(false);
          }
        });
      }

      @Override
      public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {

      }

    });
    // start runs after init has supplied the credentials and callbacks, and it begins every file
    // queued by addFile above.
    uploader.start();
  }


  /**
   * Counts the successful uploads posted for this instance and is compared with the number of
   * paths.
   */
  private int num;
}
