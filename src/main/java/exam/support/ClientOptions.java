package exam.support;

/**
 * Options of a telemetry logger client.
 */
public final class ClientOptions {
    /**
     * This single instance is shared; the class holds no state.
     */
    public static final ClientOptions DEFAULT = new ClientOptions();
}
