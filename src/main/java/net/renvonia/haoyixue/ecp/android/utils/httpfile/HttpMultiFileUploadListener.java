package net.renvonia.haoyixue.ecp.android.utils.httpfile;

import java.util.List;

/**
 * 简介：可实现对多个文件上传状态的监听
 * <p>
 */
public interface HttpMultiFileUploadListener {
  /**
   * 成功上传的上传回调
   *
   * @param objectName 上传后各文件的访问地址
   */
  void onUploadSuccess(List<String> objectName);

  /**
   * 文件上传的进度回调
   *
   * @param currentSize 当前进度
   */
  void onUploading(long currentSize);

  /**
   * 上传失败的回调
   */
  void onUploadFailed(boolean isClientError);

}
