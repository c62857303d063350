/*
 * Recognizes file URIs whose first path segment is the asset folder and cuts them down to the path
 * inside that folder.
 */
package exam.support;

import android.net.Uri;

/**
 * Helpers for file URIs that point into the app's assets (file:///android_asset/...).
 */
public final class UriUtils {
    private static final String ASSET_PATH_SEGMENT = "android_asset";
    private static final String ASSET_PREFIX = "file:///" + ASSET_PATH_SEGMENT + "/";

    private UriUtils() {
    }

    public static boolean isAssetUri(Uri uri) {
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
                && ASSET_PATH_SEGMENT.equals(uri.getPathSegments().get(0));
    }

    public static String toAssetPath(Uri uri) {
        return uri.toString().substring(ASSET_PREFIX.length());
    }
}
