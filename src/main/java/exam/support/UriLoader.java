/*
 * Picks a data fetcher for a Uri by its scheme. file, content and android.resource go to the
 * subclass's asset or local fetcher builder, http and https go to the wrapped GlideUrl loader when
 * one is present, and any other scheme yields null.
 */
package exam.support;

import com.bumptech.glide.load.model.GlideUrl;

import android.content.Context;
import android.net.Uri;

public abstract class UriLoader<Data> implements ModelLoader<Uri, Data> {

    public final Context context;
    public final ModelLoader<GlideUrl, Data> httpLoader;

    public UriLoader(Context context, ModelLoader<GlideUrl, Data> httpLoader) {
        this.context = context;
        this.httpLoader = httpLoader;
    }

    @Override
    public final DataFetcher<Data> buildFetcher(Uri uri, int width, int height) {
        // A URI with no scheme gives null here, so every literal-first equals check fails and the
        // method returns null.
        final String scheme = uri.getScheme();
        DataFetcher<Data> result;
        if (isLocalScheme(scheme)) {
            if (UriUtils.isAssetUri(uri)) {
                String path = UriUtils.toAssetPath(uri);
                result = buildAssetFetcher(context, path);
            } else {
                result = buildLocalFetcher(context, uri);
            }
        } else if (httpLoader != null && ("http".equals(scheme) || "https".equals(scheme))) {
            result = httpLoader.buildFetcher(new GlideUrl(uri.toString()), width, height);
        } else {
            result = null;
        }
        return result;
    }

    public static boolean isLocalScheme(String scheme) {
        return "file".equals(scheme) || "content".equals(scheme) || "android.resource".equals(
                scheme);
    }

    public abstract DataFetcher<Data> buildLocalFetcher(Context context, Uri uri);

    public abstract DataFetcher<Data> buildAssetFetcher(Context context, String assetPath);
}
