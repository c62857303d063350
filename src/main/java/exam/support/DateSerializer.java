/*
 * Writes Date values as JSON: a millisecond number when asTimestamp(provider) is true, otherwise a
 * string from the custom DateFormat or, without one, the provider's own date writer. withFormat
 * returns a new serializer and leaves this one unchanged.
 */
package exam.support;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

@SerializerAnnotation
public class DateSerializer extends BaseDateSerializer<Date>
{
    public final static DateSerializer DEFAULT = new DateSerializer();

    public DateSerializer() { this(null, null); }

    public DateSerializer(Boolean useTimestamp, DateFormat customFormat) {
        super(Date.class, useTimestamp, customFormat);
    }

    @Override
    public void serialize(Date value, JsonGenerator g, SerializerProvider provider)
            throws IOException {
        if (asTimestamp(provider)) {
            g.writeNumber(toMillis(value));
            return;
        }
        DateFormat df = this.customFormat;
        if (df != null) {
            // DateFormat instances are not thread-safe and one serializer can be shared, as
            // DEFAULT is, so formatting holds the format's lock.
            synchronized (df) {
                g.writeString(this.customFormat.format(value));
            }
        } else {
            provider.writeDateValue(value, g);
        }
    }

    @Override
    public long toMillis(Date value) {
        return (value == null) ? 0L : value.getTime();
    }

    @Override
    public DateSerializer withFormat(Boolean timestamp, DateFormat customFormat) {
        return new DateSerializer(timestamp, customFormat);
    }
}
