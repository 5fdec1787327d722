package net.renvonia.haoyixue.ecp.android.utils.httpfile;

import java.io.File;

/**
 * 简介：文件下载监听器，配合HttpFileDownload使用
 * <p>
 */
public interface HttpFileDownloadListener {
  /**
   * 下载成功的回调
   */
  void onDownloadSuccess(File f);

  /**
   * 下载进度的回调
   */
  void onDownloading(long progress);

  /**
   * 下载失败的回调
   */
  void onDownloadFailed(String fd);

}
