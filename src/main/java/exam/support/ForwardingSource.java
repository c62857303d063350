/*
 * Wraps an okio Source and passes read, timeout and close straight to it, so a subclass overrides
 * only the calls it needs to change. The delegate is fixed at construction and a null one is
 * rejected with IllegalArgumentException.
 */
package exam.support;

import okio.Timeout;
import okio.Source;
import okio.Buffer;
import java.io.IOException;

/**
 * A {@link Source} which forwards calls to another.
 */
abstract public class ForwardingSource implements Source {
    public final Source delegate;

    public ForwardingSource(Source delegate) {
        if (delegate == null) throw new IllegalArgumentException("delegate == null");
        this.delegate = delegate;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        return delegate.read(sink, byteCount);
    }
    @Override public Timeout timeout() {
        return delegate.timeout();
    }
    @Override public void close() throws IOException {
        delegate.close();
    }

    public final Source getDelegate() {
        return delegate;
    }

    @Override public String toString() {
        // Uses the runtime subclass name, so a subclass Foo wrapping source s prints as Foo(s's
        // string).
        return getClass().getSimpleName() + "(" + delegate.toString() + ")";
    }
}
