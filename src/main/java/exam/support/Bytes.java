package exam.support;

import java.util.Arrays;

/** An immutable sequence of bytes. */
public class Bytes {
    public static final Bytes EMPTY = new Bytes(new byte[0]);

    public final byte[] bytes;

    protected Bytes() {
        this(new byte[0]);
    }

    protected Bytes(byte[] bytes) {
        // Keeps the array as given; only copyFrom and toByteArray copy.
        this.bytes = bytes;
    }

    /** Copies the given bytes, so later changes to the array don't show here. */
    public static Bytes copyFrom(byte[] bytes) {
        return new Bytes(bytes.clone());
    }

    public int size() {
        return bytes.length;
    }

    public void writeTo(ByteSinkBase out) throws java.io.IOException {
        // The sink gets the internal array and must not change it.
        out.writeRawBytes(bytes, 0, bytes.length);
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object o) {
        // Equal by content, which matches hashCode.
        return o instanceof Bytes && Arrays.equals(bytes, ((Bytes) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
