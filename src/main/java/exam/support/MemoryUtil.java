package exam.support;

import java.lang.reflect.Field;
import java.nio.ByteOrder;
import sun.misc.Unsafe;

/**
 * Raw memory access for the encoders. Single bytes are read and written through the int word that
 * holds them; IS_ALIGNED tells that the platform stores words big-endian, so a byte is addressed
 * from the high end of its word, else from the low end.
 */
public final class MemoryUtil {
    private static final Unsafe UNSAFE = getUnsafe();
    /**
     * Both stay null or -1 when Unsafe can't be obtained, so callers check isAvailable first;
     * otherwise every accessor below throws NullPointerException.
     */
    private static final MemoryAccessor MEMORY_ACCESSOR = UNSAFE == null ? null : new UnsafeMemoryAccessorImpl(UNSAFE);
    public static final long BYTE_ARRAY_BASE_OFFSET = UNSAFE == null ? -1 : UNSAFE.arrayBaseOffset(byte[].class);
    public static final boolean IS_ALIGNED = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    private MemoryUtil() {
    }

    /**
     * Any failure to reach the field gives null, which leaves raw access unavailable instead of
     * failing class loading.
     */
    private static Unsafe getUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether raw memory access is at hand on this platform. */
    public static boolean isAvailable() {
        return MEMORY_ACCESSOR != null;
    }

    /**
     * index counts from the first element, not from the start of the array object.
     */
    public static void putByte(byte[] target, long index, byte value) {
        MEMORY_ACCESSOR.putByte(target, BYTE_ARRAY_BASE_OFFSET + index, value);
    }

    private static byte getByte(Object target, long offset, int shift) {
        // offset & ~3 rounds down to the start of the 4-byte word, and shifting right brings the
        // wanted byte to the low end. For example, offset 6 reads the word at 4.
        return (byte) (MEMORY_ACCESSOR.getInt(target, offset & ~3) >>> shift);
    }

    private static void putByte(Object target, long offset, byte value, int shift) {
        int word = MEMORY_ACCESSOR.getInt(target, offset & ~3);
        // Clears the byte's 8 bits in the word, then ors in the new value; 0xFF & value stops a
        // negative byte from sign-extending over its neighbours.
        MEMORY_ACCESSOR.putInt(target, offset & ~3, (word & ~(0xFF << shift)) | ((0xFF & value) << shift));
    }

    public static void putByteAligned(Object target, long offset, byte value) {
        // Big-endian: the byte at the lowest address is the top of the word, so offset 0 gives
        // shift 24 and offset 3 gives 0.
        putByte(target, offset, value, ((~(int) offset) & 3) << 3);
    }

    public static void putByteUnaligned(Object target, long offset, byte value) {
        // Little-endian: offset 0 gives shift 0, offset 2 gives 16 and offset 3 gives 24.
        putByte(target, offset, value, ((int) offset & 3) << 3);
    }

    public static boolean getBooleanAligned(Object target, long offset) {
        return getByte(target, offset, ((~(int) offset) & 3) << 3) != 0;
    }

    public static boolean getBooleanUnaligned(Object target, long offset) {
        return getByte(target, offset, ((int) offset & 3) << 3) != 0;
    }

    public static void putBooleanAligned(Object target, long offset, boolean value) {
        putByteAligned(target, offset, (byte) (value ? 1 : 0));
    }

    public static void putBooleanUnaligned(Object target, long offset, boolean value) {
        putByteUnaligned(target, offset, (byte) (value ? 1 : 0));
    }
}
