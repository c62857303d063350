/*
 * Reads typed fields from a table held in a ByteBuffer. reset or init fixes the table's position,
 * and each getter resolves its slot through fieldOffset and reads relative to that position. Call
 * reset or init before any getter.
 */
package exam.support;

import java.nio.ByteBuffer;

// Each accessor looks up its field by vtable offset; a missing field yields the default value.
public final class FlatTable extends BufferTable {
    public boolean getBoolField6() {
        int o = fieldOffset(6);
        // Any nonzero byte reads as true.
        return o != 0 && buffer.get(o + position) != 0;
    }

    public FlatTable reset(int _i, ByteBuffer _bb) {
        init(_i, _bb);
        return this;
    }

    public short getShortField14() {
        int o = fieldOffset(14);
        return o != 0 ? buffer.getShort(o + position) : 0;
    }

    public int getIntField4() {
        int o = fieldOffset(4);
        return o != 0 ? buffer.getInt(o + position) : 0;
    }

    public short getShortField8() {
        int o = fieldOffset(8);
        return o != 0 ? buffer.getShort(o + position) : 0;
    }

    public void init(int _i, ByteBuffer _bb) {
        resetPosition(_i, _bb);
    }

    public short getShortField12() {
        int o = fieldOffset(12);
        return o != 0 ? buffer.getShort(o + position) : 0;
    }

    public int getIntElement(int j) {
        int o = fieldOffset(16);
        // Element j sits j*4 bytes past the vector start, so j=3 reads at start+12; keep j below
        // the count getUnion returns.
        return o != 0 ? buffer.getInt(vectorStart(o) + j * 4): 0;
    }

    public int getUnion() {
        int o = fieldOffset(16);
        return o != 0 ? vectorLength(o) : 0;
    }
}
