/*
 * Decodes a splice time field from a ParsableByteArray. It consumes one byte when the flag is
 * clear and five when it is set.
 */
package exam.support;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Reads splice times: a flag bit, then a 33-bit 90 kHz timestamp.
 */
public final class TimeParser {
    private TimeParser() {
    }

    /**
     * Returns the time plus {@code adjustment}, wrapped to 33 bits, or the unset time
     * (Long.MIN_VALUE + 1) when the flag bit is clear.
     */
    public static long parseTime(ParsableByteArray reader, long adjustment) {
        long firstByte = reader.readUnsignedByte();
        long time = C.TIME_UNSET;
        if ((firstByte & 0x80) != 0) {
            time = (firstByte & 0x01) << 32 | reader.readUnsignedInt();
            time += adjustment;
            // Keeps the low 33 bits, so the sum wraps: 0x1FFFFFFFF plus adjustment 2 gives 1.
            time &= 0x1FFFFFFFFL;
        }
        return time;
    }
}
