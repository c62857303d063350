package exam.support;

import java.io.IOException;

/**
 * Text of the parts that are joined with a separator.
 */
public final class Joiner {
    private Joiner() {
    }

    /** The part's text: a CharSequence as it is, anything else through toString. */
    public static CharSequence join(Object part, String separator) throws IOException {
        return part instanceof CharSequence ? (CharSequence) part : part.toString();
    }
}
