package exam.support;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.IOException;

/**
 * View pager for a PDF at a URL: downloads it into the cache directory under
 * {@link PdfPages#parse} and reports to the listener, which then sets a {@link PdfPageAdapter}.
 */
public class RemotePdfViewPager extends ViewPager {

    public RemotePdfViewPager(Context context, final String url, final Downloader.DownloadListener listener) {
        super(context);
        // The file lands at cacheDir/fileName, the same path that onSuccess later reports.
        final String dir = context.getCacheDir().getPath();
        final String fileName = PdfPages.parse(url);
        FileDownloader.create(url, dir, fileName)
                .build()
                .setProgressListener(new ProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        // Byte counts are narrowed to int, so for files over Integer.MAX_VALUE
                        // bytes the listener sees wrapped numbers.
                        listener.onProgressUpdate((int) progress.currentBytes, (int) progress.totalBytes);
                    }
                })
                .start(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        listener.onSuccess(url, new File(dir, fileName).getAbsolutePath());
                    }

                    @Override
                    public void onError(HttpResult error) {
                        // The HTTP error's message and cause are handed on as one IOException.
                        listener.onFailure(new IOException(error.message, error.error));
                    }
                });
    }
}
