package exam.support;

import android.util.Log;

/** Logs a failed parse and turns it into a ResponseParseException. */
public final class ParseErrors {
    public static ResponseParseException wrap(Exception cause, String tag, String json) {
        // The whole JSON string goes into the message, and tag is also used as the log tag.
        String message = "Failed to parse " + tag + " for string [" + json + "] with exception: " + cause.getMessage();
        Log.e(tag, message);
        // Returned, not thrown, so callers write "throw ParseErrors.wrap(...)".
        return new ResponseParseException(message, cause);
    }
}
