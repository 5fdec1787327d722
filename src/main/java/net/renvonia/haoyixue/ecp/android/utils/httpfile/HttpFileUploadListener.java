package net.renvonia.haoyixue.ecp.android.utils.httpfile;

/**
 * 简介：可实现对文件上传状态的监听
 * <p>
 */
public interface HttpFileUploadListener {
  /**
   * 成功上传的上传回调
   *
   * @param objectName 上传后文件的访问地址
   */
  void onUploadSuccess(String objectName);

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
