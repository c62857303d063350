package exam.support;

/** Thrown when a string to encode as UTF-8 holds a surrogate without its pair. */
public class UnpairedSurrogateException extends IllegalArgumentException {
    /**
     * index is where the lone surrogate sits, and length is the whole string's length.
     */
    public UnpairedSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
