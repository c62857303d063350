package exam.support;

import android.content.Context;

/**
 * A factory for creating telemetry clients.
 */
public class ClientFactory2 {

  /**
   * Creates a telemetry client with default {@link ClientOptions}.
   */
  public static TelemetryLogger create(Context context) {
    // The same as createWithOptions with ClientOptions.DEFAULT.
    return createWithOptions(context, ClientOptions.DEFAULT);
  }

  /**
   * Creates a telemetry client with the given {@link ClientOptions}.
   */
  public static TelemetryLogger createWithOptions(
      Context context, ClientOptions options) {
    // Each call builds a new logger; nothing is cached.
    return new DefaultTelemetryLogger(
        context,
        options);
  }
}
