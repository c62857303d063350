/*
 * Declares the queries a seeker answers about a stream: whether it can seek, its duration, the
 * seek points around a time, where its data ends, and the time at a byte position, so time and
 * byte offsets can be converted both ways.
 */
package exam.support;

/**
 * Maps playback times to byte positions in a stream.
 */
public interface Seeker {
    boolean isSeekable();

    long getDurationUs();

    /** The seek points around a time: one, or the two that enclose it. */
    SeekMap.SeekPoints getSeekPoints(long timeUs);

    /** The byte position at which the data the map covers ends. */
    long getDataEndPosition();

    /** The time at a byte position. */
    long getTimeUs(long position);
}
