package exam.support;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** The context serializers are looked up and called in. */
public abstract class PhoneRequest {
    /** Whether dates without a format of their own are written as epoch millis. */
    public boolean datesAsTimestamps = true;

    public DateFormat dateFormat;

    /** Writes a date the default way: epoch millis, or ISO-8601 text in UTC. */
    public void writeDateValue(Date date, JsonGenerator gen) throws IOException {
        if (datesAsTimestamps) {
            gen.writeNumber(date.getTime());
            return;
        }
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        gen.writeString(dateFormat.format(date));
    }
}
