/*
 * GenericData map whose string forms go through a settable JsonFactory. Without one, toJsonString
 * and toString both fall back to GenericData's own toString. set and clone are overridden only to
 * narrow their return type, so chained calls keep the PrettyPrintable type.
 */
package exam.support;

import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.GenericData;
import com.google.common.base.Throwables;
import java.io.IOException;

/**
 * A JSON object whose string forms are produced by an optional {@link JsonFactory}.
 */
public class PrettyPrintable extends GenericData {

    public JsonFactory delegate;

    public String toJsonString() throws IOException {
        if (delegate != null) {
            // toJsonString asks for indented output, whereas toString asks the same factory for
            // the compact form.
            return delegate.toPrettyString(this);
        }
        return super.toString();
    }

    @Override
    public String toString() {
        if (delegate != null) {
            try {
                return delegate.toString(this);
            } catch (IOException e) {
                // toString cannot throw the checked IOException, so it is rethrown unchecked.
                throw Throwables.propagate(e);
            }
        }
        return super.toString();
    }

    @Override
    public PrettyPrintable set(String key, Object value) {
        return (PrettyPrintable) super.set(key, value);
    }

    public final void setDelegate(JsonFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public PrettyPrintable clone() {
        return (PrettyPrintable) super.clone();
    }
}
