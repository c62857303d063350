package exam.support;

/** A continuation that is resumed once and can be cancelled before that. */
public interface CancellableContinuation {
    boolean cancel(Throwable cause);

    void resumeWith(Throwable cause);
}
