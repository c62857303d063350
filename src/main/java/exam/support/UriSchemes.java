package exam.support;

import android.net.Uri;

import com.facebook.common.media.MediaUtils;
import com.facebook.common.util.UriUtil;

/**
 * Tells local files holding a video from other local files.
 */
public class UriSchemes {
  public static boolean isLocalVideoUri(Uri uri) {
    return UriUtil.isLocalFileUri(uri) && MediaUtils.isVideo(MediaUtils.extractMime(uri.getPath()));
  }

  public static boolean isLocalImageUri(Uri uri) {
    // Every local file that is not a video counts as an image, whatever its actual type.
    return UriUtil.isLocalFileUri(uri) && !isLocalVideoUri(uri);
  }
}
