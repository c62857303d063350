package exam.support;

import java.io.IOException;

/**
 * A JSON object whose string forms are produced by an optional {@link PrettyPrinter}.
 */
public class PrettyPrintable extends BaseJsonObject {

    public PrettyPrinter delegate;

    /**
     * With no delegate this gives the plain string form, not a pretty one.
     */
    public String toJsonString() throws IOException {
        if (delegate != null) {
            return delegate.toJsonString(this);
        }
        return super.toString();
    }

    @Override
    public String toString() {
        if (delegate != null) {
            try {
                return delegate.toJson(this);
            } catch (IOException e) {
                // toString cannot throw checked exceptions, so a printer IOException is raised
                // unchecked.
                throw Exceptions.propagate(e);
            }
        }
        return super.toString();
    }

    @Override
    public PrettyPrintable add(String key, Object value) {
        return (PrettyPrintable) super.add(key, value);
    }

    public final void setDelegate(PrettyPrinter delegate) {
        this.delegate = delegate;
    }

    /**
     * The copy has the same delegate reference as the source.
     */
    @Override
    public PrettyPrintable clone() {
        return (PrettyPrintable) super.clone();
    }
}
