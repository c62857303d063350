package exam.support;

import java.io.IOException;

/** Signals a problem mapping between Java types and JSON content. */
public class JsonMappingException extends IOException {
    public JsonMappingException(Object processor, String message) {
        super(message);
    }

    public JsonMappingException(Object processor, String message, Throwable cause) {
        super(message, cause);
    }

    /** Wraps {@code src}, naming the property of {@code refFrom} the problem was met through. */
    public static JsonMappingException wrapWithPath(Throwable src, Object refFrom, String fieldName) {
        // A Class is named as itself, any other object by its class, and null as UNKNOWN.
        String from = refFrom == null ? "UNKNOWN" : (refFrom instanceof Class ? ((Class<?>) refFrom) : refFrom.getClass()).getName();
        // For example, a class named Foo with fieldName "bar" gives: (through reference chain:
        // Foo["bar"]).
        String path = " (through reference chain: " + from + "[\"" + fieldName + "\"])";
        // A cause without a message is described by its class, for example "(was
        // java.lang.NullPointerException)".
        String message = src.getMessage() == null ? "(was " + src.getClass().getName() + ")" : src.getMessage();
        return new JsonMappingException(null, message + path, src);
    }
}
