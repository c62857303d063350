/*
 * Decodes one event message from a metadata buffer and wraps it as a single metadata entry. The
 * message is read as two null-terminated strings, then two longs, then the remaining bytes as
 * payload.
 */
package exam.support;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class RecordDecoder extends SimpleMetadataDecoder {
    public RecordDecoder() {
    }

    @Override
    public Metadata decode(MetadataInputBuffer dataHolder, ByteBuffer buffer) {
        // Parsing starts at index 0 of the buffer's backing array and stops at its limit, so the
        // buffer must be array-backed.
        return new Metadata(decode(new ParsableByteArray(buffer.array(), buffer.limit())));
    }

    public EventMessage decode(ParsableByteArray reader) {
        String schemeIdUri = Assertions.checkNotNull(reader.readNullTerminatedString());
        String value = Assertions.checkNotNull(reader.readNullTerminatedString());
        long durationMs = reader.readLong();
        long id = reader.readLong();
        // The payload is everything after the 16 bytes of the two longs, and it becomes an empty
        // array if nothing remains.
        byte[] messageData = Arrays.copyOfRange(reader.getData(), reader.getPosition(), reader.limit());
        return new EventMessage(schemeIdUri, value, durationMs, id, messageData);
    }
}
