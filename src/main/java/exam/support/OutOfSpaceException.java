package exam.support;

import java.io.IOException;

/** Thrown when an encoder runs out of room in its target. */
public class OutOfSpaceException extends IOException {
    /**
     * The cause is kept, so the underlying failure shows in the stack trace.
     */
    public OutOfSpaceException(Throwable cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }

    /**
     * The explanation follows the fixed text and a colon, e.g. "...ran out of space.: need 9
     * bytes".
     */
    public OutOfSpaceException(String explanation, Throwable cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: " + explanation, cause);
    }
}
