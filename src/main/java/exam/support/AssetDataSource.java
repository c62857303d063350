/*
 * Streams an app asset through the ExoPlayer data-source interface. open turns the URI path into
 * an asset name, opens it with AssetManager, skips to the requested position and works out how
 * many bytes remain. read hands out bytes within that limit, and close releases the stream. A
 * bytesRemaining of -1 means the length is unknown, so reads are then bounded only by the caller's
 * buffer. Calls must run open, read, close, and the base class transfer callbacks fire in order:
 * initializing, started, per-read bytes, ended.
 */
package exam.support;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.util.Util;
import com.google.common.base.Preconditions;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class AssetDataSource extends BaseDataSource{
    public static final class AssetDataSourceException extends DataSourceException {
        public AssetDataSourceException(Throwable ex, int type) {
            super(ex, type);
        }
    }

    public final AssetManager assets;
    public Uri uri;
    public InputStream inputStream;
    public long bytesRemaining;
    public boolean opened;

    public AssetDataSource(Context context) {
        super(false);
        this.assets = context.getAssets();
    }

    @Override
    public long open(DataSpec spec) throws AssetDataSourceException {
        try {
            String uriPath = Preconditions.checkNotNull((this.uri = spec.uri).getPath());
            if (uriPath.startsWith("/android_asset/")) {
                // The prefix is 15 characters long, so "/android_asset/a/b.mp3" becomes "a/b.mp3";
                // any other path loses only its leading slash.
                uriPath = uriPath.substring(15);
            } else if (uriPath.startsWith("/")) {
                uriPath = uriPath.substring(1);
            }
            transferInitializing(spec);
            this.inputStream = this.assets.open(uriPath, 1);
            // Skipping fewer bytes than requested means the asset is shorter than the start
            // position.
            if (this.inputStream.skip(spec.position) < spec.position) {
                throw new AssetDataSourceException(null, PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE);
            }
            if (spec.length != -1) {
                this.bytesRemaining = spec.length;
            } else {
                // With no requested length, available() is taken as the remaining size;
                // Integer.MAX_VALUE is treated as unknown and stored as -1.
                this.bytesRemaining = this.inputStream.available();
                if (this.bytesRemaining == Integer.MAX_VALUE) {
                    this.bytesRemaining = -1;
                }
            }
        } catch (AssetDataSourceException e) {
            // Rethrown unchanged so the IOException handler below, which would also catch this
            // subclass, does not wrap it a second time.
            throw e;
        } catch (IOException e2) {
            throw new AssetDataSourceException(e2, e2 instanceof FileNotFoundException ? PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND : PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        }
        // Set only after a successful open, so close calls transferEnded only for an open that got this
        // far.
        this.opened = true;
        transferStarted(spec);
        return this.bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws AssetDataSourceException {
        // A zero-length request returns 0 even at end of data, because it comes before the end
        // check.
        if (length == 0) {
            return 0;
        }
        if (this.bytesRemaining == 0) {
            return -1;
        }
        int readBytes;
        try {
            if (this.bytesRemaining != -1) {
                // Example: with 10 bytes left and a 4096-byte request, the stream is asked for
                // only 10, so reads never run past the requested range.
                readBytes = (int) Math.min(this.bytesRemaining, (long) length);
            } else {
                readBytes = length;
            }
            readBytes = Util.castNonNull(this.inputStream).read(buffer, offset, readBytes);
            // End of stream is passed on without changing the counters or reporting bytes.
            if (readBytes == -1) {
                return -1;
            }
            if (this.bytesRemaining != -1) {
                this.bytesRemaining -= (long) readBytes;
            }
            bytesTransferred(readBytes);
            return readBytes;
        } catch (IOException e) {
            throw new AssetDataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        }
    }

    @Override
    public Uri getUri() {
        return this.uri;
    }

    @Override
    public void close() throws AssetDataSourceException {
        this.uri = null;
        try {
          // In finally, the stream is nulled and transferEnded runs at most once, even when close throws.
          if(inputStream != null) {
              inputStream.close();
          }
        } catch (IOException e) {
            throw new AssetDataSourceException(e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        } finally {
            this.inputStream = null;
            if (this.opened) {
                this.opened = false;
                transferEnded();
            }
        }
    }
}
