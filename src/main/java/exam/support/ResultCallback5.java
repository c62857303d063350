package exam.support;

/**
 * Callback receiving a sink and a client, plus a name for it.
 */
public interface ResultCallback5 {
    void handle(
            RequestSink context, AuthClient err);

    String name();
}
