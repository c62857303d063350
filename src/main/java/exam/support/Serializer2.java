/*
 * Contract for objects that write themselves to an output stream.
 */
package exam.support;

import java.io.OutputStream;
import java.io.IOException;

public interface Serializer2 {

    void write(OutputStream sink) throws IOException;
}
