package exam.support;

/**
 * Keys of the telemetry API.
 */
public final class TelemetryApi {
    /**
     * The key of TelemetryClient in the telemetry API.
     */
    public static final Api.ClientKey<TelemetryClient> defaultCallback = new Api.ClientKey<>();

    private TelemetryApi() {
    }
}
