/*
 * Describes a readable range of an array by its start and exclusive end, and carries the caller's
 * immutable flag with it.
 */
package exam.support;

/** A range of a byte array to read from. */
public final class ByteSource {
    public final byte[] buffer;
    public final int offset;
    public final int limit;
    public final boolean immutable;

    private ByteSource(byte[] buffer, int offset, int length, boolean immutable) {
        this.buffer = buffer;
        this.offset = offset;
        // Kept as an exclusive end rather than a length: offset 4 with length 10 gives limit 14.
        this.limit = offset + length;
        this.immutable = immutable;
    }

    public static ByteSource create(byte[] buffer, int offset, int length, boolean immutable) {
        return new ByteSource(buffer, offset, length, immutable);
    }
}
