/*
 * Receives the outcome of a download, either a Bundle of result data or an int error reason.
 */
package exam.support;

import android.os.Bundle;

public interface DownloadCallback {
  void onResult(Bundle data);

  void onError(int reason);
}
