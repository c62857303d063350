/*
 * Random-access file sink. Its writes go through a BufferedOutputStream layered on a
 * FileOutputStream that shares the RandomAccessFile's descriptor, so both see one file position.
 */
package exam.support;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileSink implements RandomAccessSink {
    public final RandomAccessFile file;
    public final FileDescriptor fileDescriptor;
    public final BufferedOutputStream buffer;

    public static RandomAccessSink open(File file) throws IOException {
        return new FileSink(file);
    }

    public FileSink(File file) throws IOException {
        this.file = new RandomAccessFile(file, "rw");
        this.fileDescriptor = this.file.getFD();
        this.buffer = new BufferedOutputStream(new FileOutputStream(this.file.getFD()));
    }

    @Override
    public void seek(long position) throws IOException {
        // Flushing first puts buffered bytes at the old position. Seeking first would send them to
        // the new one.
        this.buffer.flush();
        this.file.seek(position);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        this.buffer.write(buffer, offset, length);
    }

    @Override
    public void flushAndSync() throws IOException {
        this.buffer.flush();
        // The sync after the flush asks the system to push the flushed data to the underlying
        // device.
        this.fileDescriptor.sync();
    }

    @Override
    public void close() throws IOException {
        // Closing the buffer first flushes pending bytes while the file is still open.
        this.buffer.close();
        this.file.close();
    }
}
