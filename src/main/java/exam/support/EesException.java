package exam.support;

/** Thrown when a script program can't be loaded into its runtime. */
public class EesException extends Exception {
    public EesException(Throwable cause) {
        super(cause);
    }
}
