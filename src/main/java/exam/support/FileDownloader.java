/*
 * Runs each download on a shared three-thread pool. The worker opens the connection, streams the
 * body into a temp file beside the target and then moves it into place, filling an HttpResult with
 * the status, headers and any error as it goes. Every listener call is posted to the main looper,
 * and the worker reads the listener fields while it runs, so set them before start.
 */
package exam.support;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a URL into dirPath/fileName over HTTP on a background thread. Bytes go to a ".temp"
 * file that is renamed when complete, and is deleted when the download fails. Listeners are called on the main thread.
 * <pre>
 * FileDownloader.create(url, dirPath, fileName).build()
 *         .setProgressListener(...)
 *         .start(downloadListener);
 * </pre>
 */
public class FileDownloader {
    /**
     * Shared by all instances, so at most three downloads run at once and later ones wait in the
     * queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    public final String url;
    public final String dirPath;
    public final String fileName;
    public StartOrResumeListener startListener;
    public PauseListener pauseListener;
    public CancelListener cancelListener;
    public ProgressListener progressListener;

    private FileDownloader(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public static FileDownloader create(String url, String dirPath, String fileName) {
        return new FileDownloader(url, dirPath, fileName);
    }

    public FileDownloader build() {
        return this;
    }

    public FileDownloader setStartListener(StartOrResumeListener listener) {
        this.startListener = listener;
        return this;
    }

    public FileDownloader setPauseListener(PauseListener listener) {
        this.pauseListener = listener;
        return this;
    }

    public FileDownloader setCancelListener(CancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public FileDownloader setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    /** Starts the download and returns its id. */
    public int start(final DownloadListener listener) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                download(listener);
            }
        });
        // The id depends only on url, dirPath and fileName, so repeat downloads of one target
        // share it; it is returned before the worker has run.
        return (url + File.separator + dirPath + File.separator + fileName).hashCode();
    }

    private void download(final DownloadListener listener) {
        // Posted before connecting, so onStartOrResume fires even when the request then fails.
        if (startListener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    startListener.onStartOrResume();
                }
            });
        }
        final HttpResult result = new HttpResult();
        HttpURLConnection connection = null;
        File temp = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(20 * 1000);
            connection.setReadTimeout(20 * 1000);
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            result.setCode(code);
            result.setMessage(connection.getResponseMessage());
            result.setHeaders(connection.getHeaderFields());
            // Statuses outside 200–299 report onError and write no file; the finally still
            // disconnects.
            if (code < 200 || code >= 300) {
                result.setSuccess(false);
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(result);
                    }
                });
                return;
            }
            // This is -1 when the server sends no length; Progress gets it unchanged.
            long total = connection.getContentLengthLong();
            File dir = new File(dirPath);
            dir.mkdirs();
            // A temp file of its own, so two downloads of one target do not mix their bytes.
            temp = File.createTempFile(fileName, ".temp", dir);
            long current = 0;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    // At most one progress report per 64 KiB.
                    if (progressListener != null && current - lastReport >= 64 * 1024) {
                        // With full 8 KiB reads, reports land at 65536, 131072 and so on.
                        lastReport = current;
                        reportProgress(current, total);
                    }
                }
            }
            // Reports the bytes past the last 64 KiB step and is skipped when that count was
            // already reported, so an empty body gives no report.
            if (progressListener != null && lastReport != current) {
                reportProgress(current, total);
            }
            File file = new File(dir, fileName);
            // If the target exists but cannot be deleted, renameTo is not tried; either failure
            // throws, so the catch removes the temp file.
            if (file.exists() && !file.delete() || !temp.renameTo(file)) {
                throw new IOException("cannot move " + temp + " to " + file);
            }
            result.setSuccess(true);
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownloadComplete();
                }
            });
        } catch (final IOException | RuntimeException e) {
            // temp is still null when the failure came before the temp file existed, such as a bad
            // URL or a refused connection.
            if (temp != null) {
                temp.delete();
            }
            result.setSuccess(false);
            result.setError(e);
            // A response message that is already set is kept; only failures before any response
            // get the exception text.
            if (result.message == null) {
                result.setMessage(e.toString());
            }
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(result);
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The counts are captured in a new Progress on the worker, so the posted call sees the values
     * as they were at this moment.
     */
    private void reportProgress(long current, long total) {
        final Progress progress = new Progress(current, total);
        post(new Runnable() {
            @Override
            public void run() {
                progressListener.onProgress(progress);
            }
        });
    }

    /**
     * All posts go to the main looper's queue, so listener calls run there in the order they were
     * posted.
     */
    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
