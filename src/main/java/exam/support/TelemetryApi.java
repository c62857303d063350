/*
 * Holder of the static client key constant; the class cannot be instantiated.
 */
package exam.support;

/**
 * Keys of the telemetry API.
 */
public final class TelemetryApi {
    public static final Api.ClientKey<TelemetryClient> CLIENT_KEY = new Api.ClientKey<>();

    private TelemetryApi() {
    }
}
