package exam.support;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

/**
 * Reads the audio track's output timestamp at most once per poll interval. A timestamp read by
 * {@link #isPollDue} is used once {@link #accept()}ed; {@link #reset()} drops it.
 */
public final class TimestampPoller {
    private static final long POLL_INTERVAL_US = 10_000;

    private final AudioTrack audioTrack;
    private final AudioTimestamp timestamp = new AudioTimestamp();
    /**
     * Long.MIN_VALUE means never polled, so the first call always reads.
     */
    private long lastPollUs = Long.MIN_VALUE;
    private boolean accepted;

    public TimestampPoller(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }

    /** Returns whether a new timestamp was read at this time. */
    public boolean isPollDue(long systemTimeUs) {
        // Example: a poll at 5,000 us after one at 0 is skipped, while a poll at 10,000 us reads
        // again.
        if (lastPollUs != Long.MIN_VALUE && systemTimeUs - lastPollUs < POLL_INTERVAL_US) {
            return false;
        }
        // The poll time is kept even when getTimestamp fails, so a failed read also waits out the
        // interval.
        lastPollUs = systemTimeUs;
        return audioTrack.getTimestamp(timestamp);
    }

    public void accept() {
        accepted = true;
    }

    public boolean hasTimestamp() {
        return accepted;
    }

    public long getTimestampTimeUs() {
        return timestamp.nanoTime / 1000;
    }

    public long getTimestampPositionFrames() {
        return timestamp.framePosition;
    }

    public void reset() {
        accepted = false;
        lastPollUs = Long.MIN_VALUE;
    }

    /** Drops the timestamp, so positions come from the play head until a new one is accepted. */
    public void flush() {
        reset();
    }
}
