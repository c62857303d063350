package exam.support;

import okio.Sink;
import okio.ForwardingSink;
import okio.Buffer;
import java.io.IOException;

/**
 * Forwards calls to a delegate until it fails once. After failing once, any subsequent attempts
 * to write to it are ignored.
 */
public class FailSafeSink extends ForwardingSink {
  public boolean failed;

  public FailSafeSink(Sink delegate) {
    super(delegate);
  }

  @Override public void write(Buffer source, long byteCount) throws IOException {
    if (failed) {
      // Bytes are still taken from source, so callers see the write as consumed even after a
      // failure.
      source.skip(byteCount);
      return;
    }

    try {
      super.write(source, byteCount);
    } catch (IOException e) {
      // The flag is set before onIoFailure, so later calls are ignored even if that handler
      // throws.
      failed = true;
      onIoFailure(e);
    }
  }

  @Override public void flush() throws IOException {
    if (failed) return;

    try {
      super.flush();
    } catch (IOException e) {
      failed = true;
      onIoFailure(e);
    }
  }

  @Override public void close() throws IOException {
    if (failed) return;

    try {
      super.close();
    } catch (IOException e) {
      failed = true;
      onIoFailure(e);
    }
  }

  public void onIoFailure(IOException e) {
    throw null;
  }
}
