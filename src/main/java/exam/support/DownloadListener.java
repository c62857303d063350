/*
 * Callback contract that reports either a finished download or an error carried by an HttpResult.
 */
package exam.support;

public interface DownloadListener {
  void onDownloadComplete();

  void onError(HttpResult error);
}
