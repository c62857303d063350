package exam.support;

import java.io.IOException;

/** Thrown when serialized key or message bytes can't be parsed. */
public class KeyParseException extends IOException {
    public KeyParseException(String message) {
        super(message);
    }
}
