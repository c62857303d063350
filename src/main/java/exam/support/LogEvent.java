/*
 * Immutable AutoValue record of a logging request: a list of LogEventDto entries, an event code,
 * event context, source extension text, event and request times in milliseconds, and client info.
 * It is built through the nested builder, and the Firebase encoder writes the list under the field
 * name "logEvent".
 */
package exam.support;

import com.google.auto.value.AutoValue;
import com.google.firebase.encoders.annotations.Encodable;

@AutoValue
public abstract class LogEvent {
  @Encodable.Field(name = "logEvent")
  public abstract java.util.List<LogEventDto> logEvents();



  public abstract Integer eventCode();

  public abstract EventContext eventContext();

  public abstract String sourceExtension();


  public abstract long eventTimeMs();

  public abstract long requestTimeMs();

  public abstract ClientInfo clientInfo();

  public static Builder builder() {
    return new AutoValue_LogEvent.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setLogEvents(java.util.List<LogEventDto> value);

    public abstract Builder setEventCode(Integer value);

    /**
     * Convenience overload; the int is autoboxed into the Integer setter.
     */
    public Builder setEventCodeInt(int eventCode) {
      return setEventCode(eventCode);
    }

    public abstract Builder setEventContext(EventContext value);


    public abstract Builder setSourceExtension(String sourceExtension);

    /**
     * Delegates to setSourceExtension unchanged.
     */
    public Builder setSourceExtensionText(String sourceExtensionJsonProto3) {
      return setSourceExtension(sourceExtensionJsonProto3);
    }


    public abstract Builder setEventTimeMs(long value);

    public abstract Builder setRequestTimeMs(long value);

    public abstract Builder setClientInfo(ClientInfo clientInfo);

    public abstract LogEvent build();
  }
}
