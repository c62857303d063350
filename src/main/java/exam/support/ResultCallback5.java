package exam.support;

/**
 * Callback receiving a sink and a client, plus a name for it.
 */
public interface ResultCallback5 {
    void handle(
            RequestSink sink, AuthClient authClient);

    String name();
}
