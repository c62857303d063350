/*
 * Decodes one frame of a video file descriptor with MediaMetadataRetriever and wraps it as a
 * pooled bitmap resource.
 */
package exam.support;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.DecodeFormat;

import java.io.IOException;

/**
 * Decodes a frame of the video behind a file descriptor into a bitmap.
 */
public class FileDescriptorDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
    public final ObjectPool pool;
    public final DecodeFormat format;

    public FileDescriptorDecoder(ObjectPool pool, DecodeFormat format) {
        this.pool = pool;
        this.format = format;
    }

    @Override
    public Resource<Bitmap> decode(ParcelFileDescriptor source, int width, int height) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frame;
        // The finally releases the retriever and closes the descriptor even when reading fails, so
        // the caller gives up the descriptor here; width and height are not used.
        try {
            retriever.setDataSource(source.getFileDescriptor());
            frame = retriever.getFrameAtTime();
        } finally {
            retriever.release();
            source.close();
        }
        // A null frame gives a null resource rather than an exception.
        return FileResourceDecoder.resource(frame, pool);
    }

    @Override
    public String getId() {
        return "FileDescriptorDecoder." + format;
    }
}
