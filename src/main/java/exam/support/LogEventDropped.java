/*
 * Holds one log source and the events dropped from it, encoded through Firebase encoder
 * annotations with proto tag 1 for the source and tag 2 for the event list. Instances come from
 * Builder, which defaults to an empty source string and a new empty list. DEFAULT_INSTANCE is
 * built from those defaults.
 */
package exam.support;

import com.google.firebase.encoders.annotations.Encodable;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogEventDropped {
    public final String logSource;

    public final List<DroppedEvent> events;

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Serialized under the field name logEventDropped rather than the getter's name.
     */
    @Encodable.Field(name = "logEventDropped")
    @Protobuf(tag = 2)
    public List<DroppedEvent> getEvents() {
        return this.events;
    }

    @Protobuf(tag = 1)
    public String getLogSource() {
        return this.logSource;
    }

    /**
     * Stores the list exactly as given; only build wraps it as unmodifiable.
     */
    public LogEventDropped(String logSource, List<DroppedEvent> events) {
        this.logSource = logSource;
        this.events = events;
    }

    public static final LogEventDropped DEFAULT_INSTANCE = newBuilder().build();

    public static final class Builder {
        public String logSource = "";

        public List<DroppedEvent> events = new ArrayList<>();

        public Builder setLogSource(String logSource) {
            this.logSource = logSource;
            return this;
        }

        public Builder setEvents(List<DroppedEvent> events) {
            this.events = events;
            return this;
        }

        public LogEventDropped build() {
            // unmodifiableList returns a read-only view, not a copy, so later changes to the list
            // passed to setEvents still show through the built object.
            return new LogEventDropped(this.logSource, Collections.unmodifiableList(this.events));
        }
    }
}
