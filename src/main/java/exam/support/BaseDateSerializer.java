/*
 * Keeps an optional explicit timestamp choice and an optional custom format. Subclasses turn a
 * value into epoch millis with toMillis and build reconfigured copies with withFormat; asTimestamp
 * chooses the output form.
 */
package exam.support;

import java.text.DateFormat;

/** Base of the date serializers: a date goes out as epoch millis or as formatted text. */
public abstract class BaseDateSerializer<T> extends StdSerializer<T> {
    public final Boolean useTimestamp;
    public final DateFormat customFormat;

    protected BaseDateSerializer(Class<T> type, Boolean useTimestamp, DateFormat customFormat) {
        super(type);
        this.useTimestamp = useTimestamp;
        this.customFormat = customFormat;
    }

    public abstract long toMillis(T value);

    public abstract BaseDateSerializer<T> withFormat(Boolean timestamp, DateFormat customFormat);

    /** An explicit setting wins, then a custom format (text); otherwise the provider decides. */
    protected boolean asTimestamp(SerializerProvider provider) {
        if (useTimestamp != null) {
            return useTimestamp;
        }
        if (customFormat != null) {
            return false;
        }
        // With no provider the answer is text. For example, useTimestamp null, customFormat null
        // and datesAsTimestamps true give a timestamp.
        return provider != null && provider.datesAsTimestamps;
    }
}
