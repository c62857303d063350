package exam.support;

import java.nio.ByteBuffer;

/**
 * A table in a flat binary buffer: the table starts at {@link #position} with the offset back to
 * its vtable, whose 16-bit entries give each field's offset within the table (0 when absent).
 */
public class BufferTable {
    public ByteBuffer buffer;
    public int position;

    public void resetPosition(int position, ByteBuffer buffer) {
        this.buffer = buffer;
        this.position = position;
    }

    /** Offset of a field within the table, from its vtable slot; 0 when the field is absent. */
    public int fieldOffset(int vtableOffset) {
        // The int at position is a signed distance back to the vtable: position 100 holding 20
        // puts it at 80.
        int vtable = position - buffer.getInt(position);
        // The vtable's first short is its size in bytes; slots at or past it are absent and give
        // 0.
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }

    /** Position of the first element of the vector that the field at {@code offset} points to. */
    public int vectorStart(int offset) {
        offset += position;
        // The field holds an offset from itself to the vector's 4-byte length, which is skipped
        // here.
        return offset + buffer.getInt(offset) + 4;
    }

    /** Number of elements of the vector that the field at {@code offset} points to. */
    public int vectorLength(int offset) {
        offset += position;
        offset += buffer.getInt(offset);
        return buffer.getInt(offset);
    }
}
