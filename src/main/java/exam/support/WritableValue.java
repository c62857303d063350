package exam.support;

import java.io.IOException;

/** A value that writes itself as JSON. */
public interface WritableValue {
    /**
     * An IOException from the generator passes straight to the caller.
     */
    void writeTo(JsonGenerator gen) throws IOException;
}
