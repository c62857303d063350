/*
 * An IOException subtype whose only constructor takes a detail message.
 */
package exam.support;

import java.io.IOException;

public final class FileIOException extends IOException {
    public FileIOException(String message) {
        super(message);
    }
}
