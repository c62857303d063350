package exam.support;

import java.io.IOException;

/** Thrown when input bytes are not valid data of the expected encoding. */
public class InvalidDataException extends IOException {
    public InvalidDataException(String message) {
        super(message);
    }

    /**
     * Makes a new exception on every call, always with the invalid UTF-8 message.
     */
    public static InvalidDataException malformed() {
        return new InvalidDataException("Protocol message had invalid UTF-8.");
    }
}
