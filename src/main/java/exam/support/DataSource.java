package exam.support;

import android.os.ParcelFileDescriptor;
import java.io.InputStream;

/**
 * An image or video source given as a stream, a file descriptor, or both.
 */
public class DataSource {
    public final InputStream streamData;
    public final ParcelFileDescriptor fileDescriptor;

    /**
     * Either may be null when the source comes only one way. The getters return them as stored.
     */
    public DataSource(InputStream streamData, ParcelFileDescriptor fileDescriptor) {
        this.streamData = streamData;
        this.fileDescriptor = fileDescriptor;
    }

    public InputStream getStream() {
        return streamData;
    }

    public ParcelFileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }
}
