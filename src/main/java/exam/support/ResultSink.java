package exam.support;

/** Receives the error of a call. */
public interface ResultSink {
    void onError(String message);
}
