package exam.support;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class RecordDecoder extends BufferDecoder {
    public RecordDecoder() {
    }

    @Override
    public DecodedRecord decodeBuffer(DataHolder dataHolder, ByteBuffer buffer) {
        // Only bytes up to the buffer's limit are read; a buffer without an accessible backing
        // array cannot be decoded here.
        return new DecodedRecord(readRecord(new ByteReader(buffer.array(), buffer.limit())));
    }

    public Record readRecord(ByteReader reader) {
        // The layout is two chunks holding strings, then two longs, then the rest of the buffer up
        // to its limit as raw bytes.
        String token = StringUtil.decode(reader.readChunk());
        String data = StringUtil.decode(reader.readChunk());
        long timestamp = reader.readLong();
        long revision = reader.readLong();
        byte[] buffer = Arrays.copyOfRange(reader.getBuffer(), reader.getOffset(), reader.getLimit());
        return new Record(token, data, timestamp, revision, buffer);
    }
}
