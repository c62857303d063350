package exam.support;

/**
 * Maps playback times to byte positions in a stream.
 */
public interface SeekMap {
    boolean isSeekable();

    /**
     * Duration in microseconds, as the Us suffix marks.
     */
    long getDurationUs();

    /** The seek points around a time: one, or the two that enclose it. */
    RangeSource.RangePair getSeekPoints(long timeUs);

    /** Size in bytes of the data the map covers. */
    long getDataSize();

    /** The time at a byte position. */
    long getPosition(long position);
}
