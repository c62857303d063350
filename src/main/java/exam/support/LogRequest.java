/*
 * Holds a list of log request entries as an immutable AutoValue value, which is written as JSON
 * under the key logRequest. createEncoder builds the matching encoder from the generated
 * configuration.
 */
package exam.support;

import com.google.auto.value.AutoValue;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.annotations.Encodable;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.util.List;

/** Represents a batch of log request entries, encodable as JSON. */
@AutoValue
@Encodable
public abstract class LogRequest {
  @Encodable.Field(name = "logRequest")
  public abstract List<LogRequestEntry> logRequest();

  public static LogRequest of(List<LogRequestEntry> logRequests) {
    return new AutoValue_LogRequest(logRequests);
  }

  public static DataEncoder createEncoder() {
    return new JsonDataEncoderBuilder()
        .configureWith(AutoLogRequestEncoder.CONFIG)
        .ignoreNullValues(true)
        .build();
  }
}
