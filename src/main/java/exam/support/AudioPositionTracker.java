package exam.support;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Util;
import com.google.common.base.Preconditions;
import android.media.AudioTrack;
import android.os.SystemClock;

import java.lang.reflect.Method;

/**
 * Tracks the playback position of an {@link AudioTrack}.
 */
public final class AudioPositionTracker {
    public Method getLatencyMethod;
    public AudioTrack audioTrack;
    public final Listener listener;
    public boolean isPaused;
    public long positionBase;
    public boolean lastTimestampValid;
    public long lastSystemTimeUs;
    public long smoothedPosition;
    public long resetTime;
    public int latencySampleCount;
    public final long[] latencySamples;
    public long averageLatency;
    public int latencySampleIndex;
    public long lastPlaybackPosition;
    public long positionOffset;
    public boolean passthrough;
    public long stallStartTime;
    public long maxPosition;
    public int bufferSizeBytes;
    /**
     * Buffer duration in microseconds, derived from bufferSizeBytes; it holds
     * C.TIME_UNSET for non-PCM output.
     */
    public long bufferSize;
    public int frameSize;
    /**
     * Microsecond time at which the end position was set, or C.TIME_UNSET when none is
     * set; reset() leaves it alone.
     */
    public long pauseTimeUs;
    public TimestampPoller timestampPoller;
    public boolean isPcm;
    public long lastUpdateTime;
    /**
     * The number of times the playback head position has wrapped around at 2^32 frames.
     */
    public long wrapCount;
    public long lastLatencyCheckTime;
    public float playbackSpeed;
    public long latencyUs;
    public long systemTimeBase;
    /**
     * The sample rate, in Hz.
     */
    public int sampleRate;
    public boolean driftReported;

    public static boolean isPassthroughEncoding(int encoding) {
        // Encodings 5 and 6 get passthrough handling only below API 23.
        return Util.SDK_INT < 23 && (encoding == 5 || encoding == 6);
    }

    /**
     * Flushes the current timestamp.
     *
     * @see TimestampPoller#flush()
     */
    public void flushTimestamp() {
        TimestampPoller timestampPoller = Preconditions.checkNotNull(this.timestampPoller);
        timestampPoller.flush();
    }

    public AudioPositionTracker(Listener listener) {
        this.listener = Preconditions.checkNotNull(listener);
        if (Util.SDK_INT >= 18) {
            try {
                // A missing getLatency leaves the method null, and maybeUpdateLatency then skips
                // latency correction.
                Method getLatencyMethod = AudioTrack.class.getMethod("getLatency", (Class<?>[]) null);
                this.getLatencyMethod = getLatencyMethod;
            } catch (NoSuchMethodException e) {
            }
        }
        // Ring of 10 samples; the index and count in updateLatency wrap and cap at the same 10.
        this.latencySamples = new long[10];
    }

    /**
     * Returns whether written frames are still waiting to be played.
     */
    public boolean isPositionStale(long framePosition) {
        return framePosition > getPlaybackPosition() || isStalled();
    }

    /**
     * Returns the duration, in milliseconds, of the frames that have not been played yet.
     */
    public long getPositionDelayUs(long totalFrames) {
        long currentFrames = totalFrames - getPlaybackPosition();
        // Before conversion, 48000 pending frames at 48000 Hz are 1000000 us.
        return Util.usToMs(framesToUs(currentFrames));
    }

    /**
     * Updates whether frames are pending and reports an underrun when they run out.
     *
     * @return false while a passthrough track is paused, or stopped at position zero.
     */
    public boolean checkPlayState(long systemTimeUs) {
        // Requires initialize to have run; after release this throws.
        int playState = Preconditions.checkNotNull(audioTrack).getPlayState();
        if (passthrough) {
            // A paused passthrough track is never treated as having pending frames.
            if (playState == 2) { // PLAYSTATE_PAUSED
                isPaused = false;
                return false;
            }
            if (playState == 1) { // PLAYSTATE_STOPPED
                if (getPlaybackPosition() == 0) {
                    return false;
                }
            }
        }
        boolean wasPaused = isPaused;
        isPaused = isPositionStale(systemTimeUs);
        // Pending frames have just run out.
        if (wasPaused && !isPaused && playState != 1) { // PLAYSTATE_STOPPED
            listener.onUnderrun(bufferSizeBytes, Util.usToMs(bufferSize));
        }
        return true;
    }

    /**
     * Clears the latency samples and the position smoothing state.
     */
    public final void reset() {
        // The wrap count, passthrough offset and end position survive; only initialize clears
        // them.
        averageLatency = 0;
        latencySampleCount = 0;
        latencySampleIndex = 0;
        lastUpdateTime = 0;
        lastSystemTimeUs = 0;
        resetTime = 0;
        driftReported = false;
    }

    public final long getPositionUs() {
        return framesToUs(getPlaybackPosition());
    }

    /**
     * Starts tracking the position of the specified {@link AudioTrack}.
     *
     * @param audioTrack The audio track to track.
     * @param passthrough Whether passthrough is requested.
     * @param outputEncoding The audio encoding of the samples in the buffer.
     * @param outputPcmFrameSize The size of the frames in the buffer, in bytes.
     * @param bufferSize The buffer size in bytes.
     */
    public void initialize(AudioTrack audioTrack, boolean passthrough, int outputEncoding, int outputPcmFrameSize, int bufferSize) {
        this.audioTrack = audioTrack;
        this.frameSize = outputPcmFrameSize;
        this.bufferSizeBytes = bufferSize;
        this.timestampPoller = new TimestampPoller(audioTrack);
        // Must be non-zero, since framesToUs divides by it.
        this.sampleRate = audioTrack.getSampleRate();
        boolean usePassthrough = false;
        if (passthrough && isPassthroughEncoding(outputEncoding)) {
            usePassthrough = true;
        }
        this.passthrough = usePassthrough;
        this.isPcm = Util.isEncodingLinearPcm(outputEncoding);
        // Integer frame count first: 19200 bytes of 4-byte frames is 4800 frames, or 100000 us at
        // 48000 Hz.
        this.bufferSize = this.isPcm ? framesToUs(bufferSize / outputPcmFrameSize) : C.TIME_UNSET;
        this.lastPlaybackPosition = 0;
        this.wrapCount = 0;
        this.positionOffset = 0;
        this.isPaused = false;
        this.pauseTimeUs = C.TIME_UNSET;
        this.stallStartTime = C.TIME_UNSET;
        this.lastLatencyCheckTime = 0;
        this.latencyUs = 0;
        this.playbackSpeed = 1.0f;
    }

    /**
     * Returns whether the audio track is in the playing state.
     */
    public boolean isPlaying() {
        return Preconditions.checkNotNull(audioTrack).getPlayState() == AudioTrack.PLAYSTATE_PLAYING;
    }

    /**
     * Sets the current playback speed and flushes the current timestamp.
     */
    public void setPlaybackSpeed(float audioTrackPlaybackSpeed) {
        this.playbackSpeed = audioTrackPlaybackSpeed;
        if (timestampPoller != null) {
            timestampPoller.flush();
        }
    }

    /**
     * Records the end position, in frames, together with the current playback position and time.
     */
    public void setEndPosition(long trackEndOffset) {
        positionBase = getPlaybackPosition();
        // Milliseconds times 1000, which puts it on the same microsecond scale as the
        // extrapolation in getPlaybackPosition.
        pauseTimeUs = SystemClock.elapsedRealtime() * 1000;
        maxPosition = trackEndOffset;
    }

    public long getCurrentPositionUs(boolean sourceEnded) {
        AudioTrack audioTrack = Preconditions.checkNotNull(this.audioTrack);
        if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            updateLatency();
        }
        // Monotonic nanoTime clock; latency samples use the same clock, so averageLatency plus
        // this value gives a position.
        long systemTimeUs = System.nanoTime() / 1000;
        long positionUs;
        TimestampPoller timestampPoller = Preconditions.checkNotNull(this.timestampPoller);
        boolean hasTimestamp = timestampPoller.hasTimestamp();
        if (hasTimestamp) {
            // Calculate the speed-adjusted position using the timestamp.
            long timestampPositionFrames = timestampPoller.getTimestampPositionFrames();
            long timestampSystemTimeUs = timestampPoller.getTimestampTimeUs();
            long elapsedSinceTimestampUs = systemTimeUs - timestampSystemTimeUs;
            long elapsedSinceTimestampFrames = Util.getMediaDurationForPlayoutDuration(elapsedSinceTimestampUs, this.playbackSpeed);
            positionUs = framesToUs(timestampPositionFrames) + elapsedSinceTimestampFrames;
        } else {
            if (latencySampleCount == 0) {
                // No latency samples have been taken yet.
                positionUs = getPositionUs();
            } else {
                // Use the averaged offset from the system clock.
                positionUs = systemTimeUs + averageLatency;
            }
            if (!sourceEnded) {
                // Clamped at zero, and latency is subtracted only while the source has not ended.
                positionUs = Math.max(0, positionUs - latencyUs);
            }
        }
        if (lastTimestampValid != hasTimestamp) {
            // We've just switched between reporting smoothed position and direct position, or vice-versa.
            // Reset the smoothing variables.
            resetTime = lastSystemTimeUs;
            systemTimeBase = smoothedPosition;
        }
        long elapsedUs = systemTimeUs - resetTime;
        if (elapsedUs < 1000000L) {
            // Average out the discontinuity introduced by moving from the system time base to the current
            // position.
            long jumpAdjustUs = Util.getMediaDurationForPlayoutDuration(elapsedUs, playbackSpeed);
            long systemTimeBasePosition = systemTimeBase + jumpAdjustUs;
            // Weight runs 0 to 999 over the first second: after 250000 us the result is (250 * new
            // + 750 * base) / 1000.
            long newWeight = 1000 * elapsedUs / 1000000L;
            positionUs =
                    (newWeight * positionUs + (1000 - newWeight) * systemTimeBasePosition) / 1000;
        }
        // Reported at most once between resets, since only reset() clears driftReported.
        if (!driftReported && positionUs > smoothedPosition) {
            driftReported = true;
            // Only report the first time
            long natural = Util.getPlayoutDurationForMediaDuration(
                    Util.usToMs(positionUs - smoothedPosition), playbackSpeed);
            long ideal = Util.usToMs(natural);
            long driftDeltaUs = System.currentTimeMillis() - ideal;
            listener.onSystemTimeUpdate(driftDeltaUs);
        }
        // Saved so the next call can re-anchor its smoothing if the timestamp availability
        // changes.
        lastSystemTimeUs = systemTimeUs;
        smoothedPosition = positionUs;
        lastTimestampValid = hasTimestamp;

        return positionUs;
    }

    /**
     * Resets the smoothing state. If no end position has been set, flushes the timestamp and
     * returns true.
     */
    public boolean maybeHandlePause() {
        reset();
        // reset() does not clear pauseTimeUs, so once an end position is set this keeps returning
        // false until initialize.
        if (pauseTimeUs != C.TIME_UNSET) {
            // An end position has been set.
            return false;
        } else {
            flushTimestamp();
            return true;
        }
    }

    /**
     * Returns whether the playback head position has been stuck for at least 200 ms.
     */
    public boolean isStuck(long frameIndex) {
        // stallStartTime is in elapsedRealtime milliseconds, so the threshold is 200 ms.
        return stallStartTime != C.TIME_UNSET && frameIndex >
                0 && SystemClock.elapsedRealtime() - stallStartTime >= 200;
    }

    public int getFrameIndex(long writtenBytes) {
        // The cast truncates to int. With a 19200-byte buffer, 40000 bytes written and 9000
        // four-byte frames played, 4000 bytes are pending and 15200 is returned.
        int pendingBytes = (int) (writtenBytes - getPlaybackPosition() * frameSize);
        return bufferSizeBytes - pendingBytes;
    }

    /**
     * Releases the audio track.
     */
    public void release() {
        reset();
        // Until the next initialize, every method that checks audioTrack or timestampPoller
        // throws.
        audioTrack = null;
        timestampPoller = null;
    }

    public final void updateLatency() {
        long currentPositionUs = getPositionUs();
        if (currentPositionUs == 0) {
            // The AudioTrack hasn't output anything yet.
            return;
        }
        long systemTimeUs = System.nanoTime() / 1000;
        long elapsedSinceLastSampleUs = systemTimeUs - lastUpdateTime;
        // A new sample is taken at most once every 30 ms.
        if (elapsedSinceLastSampleUs >= 30000L) {
            // Make a new sample of the combined latency.
            latencySamples[latencySampleIndex] = currentPositionUs - systemTimeUs;
            // Once the ring is full, the oldest sample is overwritten.
            latencySampleIndex = (latencySampleIndex + 1) % 10;
            if (latencySampleCount < 10) {
                latencySampleCount++;
            }
            lastUpdateTime = systemTimeUs;
            averageLatency = 0;
            for (int i = 0; i < latencySampleCount; i++) {
                // Each sample is divided before summing, which keeps the sum in range; the
                // truncations lose less than one microsecond per sample.
                averageLatency += latencySamples[i] / latencySampleCount;
            }
        }
        if (passthrough) {
            // Timestamps and latency are not checked in passthrough mode.
            return;
        }
        validateTimestamp(systemTimeUs, currentPositionUs);
        maybeUpdateLatency(systemTimeUs);
    }

    public final void maybeUpdateLatency(long systemTimeUs) {
        // Polled at most every 500 ms, and only for PCM output.
        if (isPcm && getLatencyMethod != null && systemTimeUs - lastLatencyCheckTime >= 500000L) {
            try {
                // Latency reported by the audio track, minus the buffer duration.
                latencyUs = (long) Util.castNonNull((Integer) getLatencyMethod.invoke(Preconditions.checkNotNull(audioTrack))).intValue() * 1000 - bufferSize;
                // Sanity check that the latency is non-negative.
                latencyUs = Math.max(latencyUs, 0);
                // Sanity check that the latency isn't too large.
                if (latencyUs > 5000000L) {
                    listener.onInvalidLatency(latencyUs);
                    latencyUs = 0;
                }
            } catch (Exception e) {
                // The method existed, but doesn't work. Don't try again.
                getLatencyMethod = null;
            }
            // Updated even after a failure, so the 500 ms spacing still holds.
            lastLatencyCheckTime = systemTimeUs;
        }
    }

    /**
     * Converts a frame count to microseconds.
     */
    public final long framesToUs(long frameCount) {
        // 48000 frames at 48000 Hz give 1000000 us.
        return frameCount * 1000000L / sampleRate;
    }

    public final long getPlaybackPosition() {
        AudioTrack audioTrack = Preconditions.checkNotNull(this.audioTrack);
        if (pauseTimeUs != C.TIME_UNSET) {
            // After the end position is set, extrapolate from the time it was set.
            return Math.min(maxPosition, positionBase + (SystemClock.elapsedRealtime() * 1000 - pauseTimeUs) * sampleRate / 1000000L);
        }
        int state = audioTrack.getPlayState();
        if (state == 1) {
            // The audio track is stopped.
            return 0;
        }
        // The mask reads the head position as an unsigned 32-bit count, so the wrap check below
        // can see it drop back.
        long rawPlaybackHeadPosition = 0xFFFFFFFFL & (long) audioTrack.getPlaybackHeadPosition();
        if (passthrough) {
            // Handle raw passthrough data.
            if (state == 2 && rawPlaybackHeadPosition == 0) {
                // The head position was reset while paused. Update positionOffset to continue
                // from the last known position.
                this.positionOffset = this.lastPlaybackPosition;
            }
            rawPlaybackHeadPosition += this.positionOffset;
        }
        // The zero-while-playing stall handling applies only on API 29 and below; above that, the
        // stall start is never set.
        if (Util.SDK_INT <= 29) {
            if (rawPlaybackHeadPosition == 0
                    && this.lastPlaybackPosition > 0
                    && state == AudioTrack.PLAYSTATE_PLAYING) {
                // The head position reads zero while playing: keep the last position and record
                // when the stall began.
                if (stallStartTime == C.TIME_UNSET) {
                    stallStartTime = SystemClock.elapsedRealtime();
                }
                return this.lastPlaybackPosition;
            } else {
                stallStartTime = C.TIME_UNSET;
            }
        }
        if (lastPlaybackPosition > rawPlaybackHeadPosition) {
            // The value must have wrapped around.
            wrapCount++;
        }
        this.lastPlaybackPosition = rawPlaybackHeadPosition;
        // With wrapCount 1 and a raw value of 100, this returns 4294967396.
        return rawPlaybackHeadPosition + (wrapCount << 32);
    }

    public final boolean isStalled() {
        return passthrough
                && Preconditions.checkNotNull(audioTrack).getPlayState() == AudioTrack.PLAYSTATE_PAUSED
                && getPlaybackPosition() == 0;
    }

    public final void validateTimestamp(
            long systemTimeUs, long positionUs) {
        TimestampPoller timestampPoller = Preconditions.checkNotNull(this.timestampPoller);
        if (!timestampPoller.isPollDue(systemTimeUs)) {
            return;
        }
        long timestampSystemTimeUs = timestampPoller.getTimestampTimeUs();
        long timestampPositionFrames = timestampPoller.getTimestampPositionFrames();
        // The time check runs before the position check. A timestamp more than 5 s off in either
        // respect is discarded and the poller is reset; otherwise it is accepted.
        if (Math.abs(timestampSystemTimeUs - systemTimeUs) > 5000000L) {
            listener.onPositionFramesMismatch(
                    timestampPositionFrames, timestampSystemTimeUs, systemTimeUs, positionUs);
            timestampPoller.reset();
        } else if (Math.abs(framesToUs(timestampPositionFrames) - positionUs) > 5000000L) {
            listener.onSystemTimeMismatch(
                    timestampPositionFrames, timestampSystemTimeUs, systemTimeUs, positionUs);
            timestampPoller.reset();
        } else {
            timestampPoller.accept();
        }
    }

    /**
     * Listener for position tracker events.
     */
    public interface Listener {

        void onUnderrun(int bufferSize, long bufferSizeMs);

        void onSystemTimeUpdate(long timestamp);

        void onInvalidLatency(long latencyUs);

        void onPositionFramesMismatch(
                long timestampPositionFrames,
                long timestampSystemTimeUs,
                long systemTimeUs,
                long positionUs);

        void onSystemTimeMismatch(
                long timestampPositionFrames,
                long timestampSystemTimeUs,
                long systemTimeUs,
                long positionUs);
    }
}
