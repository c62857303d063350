package exam.support;

/**
 * Estimates a fixed frame rate from frame timestamps: once 15 frame durations in a row agree
 * within 1 ms, the frame duration is the mean over that run.
 */
public final class FrameTimestampTracker {
    /**
     * 15 matching durations need at least 16 frames, since the first frame gives no duration.
     */
    private static final int MATCHING_FRAMES_FOR_SYNC = 15;
    private static final long MAX_MATCHING_DIFFERENCE_NS = 1_000_000;

    private long lastFrameTimeNs = -1;
    private long lastDurationNs = -1;
    private int matchingCount;
    private long matchingSumNs;
    private int sampleCount;

    public void reset() {
        lastFrameTimeNs = -1;
        lastDurationNs = -1;
        matchingCount = 0;
        matchingSumNs = 0;
        sampleCount = 0;
    }

    public void onNextFrame(long frameTimeNs) {
        sampleCount++;
        // -1 marks "no frame yet", so a real timestamp of -1 is taken as none.
        if (lastFrameTimeNs != -1) {
            long durationNs = frameTimeNs - lastFrameTimeNs;
            // Each duration is compared with the previous one, not with the run's mean, so a slow
            // drift of under 1 ms per frame still matches.
            if (lastDurationNs != -1 && Math.abs(durationNs - lastDurationNs) <= MAX_MATCHING_DIFFERENCE_NS) {
                matchingCount++;
                matchingSumNs += durationNs;
            } else {
                // A mismatch restarts the run from this duration and ends initialization at once.
                matchingCount = 1;
                matchingSumNs = durationNs;
            }
            lastDurationNs = durationNs;
        }
        lastFrameTimeNs = frameTimeNs;
        if (isInitialized()) {
            // While initialized this runs every frame, so getSampleCount stays 0.
            sampleCount = 0;
        }
    }

    public boolean isInitialized() {
        return matchingCount >= MATCHING_FRAMES_FOR_SYNC;
    }

    /** Mean duration of the matching run, or -1 before the tracker is initialized. */
    public long getFrameDurationNs() {
        // Integer division: a run summing 500_000_000 ns over 15 frames gives 33_333_333.
        return isInitialized() ? matchingSumNs / matchingCount : -1;
    }

    public float getFrameRate() {
        // 33_333_333 ns per frame gives about 30.0 frames per second.
        return isInitialized() ? (float) (1e9 / getFrameDurationNs()) : -1f;
    }

    /** Total duration of the matching run. */
    public long getTimeSpanNs() {
        return isInitialized() ? matchingSumNs : 0;
    }

    /** Frames seen since the tracker was last initialized or reset. */
    public int getSampleCount() {
        return sampleCount;
    }
}
