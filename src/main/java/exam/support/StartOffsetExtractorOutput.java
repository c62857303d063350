/*
 * Wraps an ExtractorOutput so that seek positions, which an extractor reports relative to where
 * its input started, reach the delegate as absolute positions. This is the reverse of
 * StartOffsetExtractorInput, which subtracts an offset. Track creation and endTracks pass straight
 * through. Only seekMap is wrapped, and the wrapper shifts each lookup when it is made instead of
 * copying the map.
 */
package exam.support;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.SeekPoint;

/**
 * An {@link ExtractorOutput} that delegates to another one and shifts the positions of the
 * seek points in the seek map handed to it by a given offset.
 */
public final class StartOffsetExtractorOutput implements ExtractorOutput {
    public final long offset;
    public final ExtractorOutput delegate;

    public StartOffsetExtractorOutput(long offset, ExtractorOutput delegate) {
        this.offset = offset;
        this.delegate = delegate;
    }

    /**
     * Static accessor the anonymous SeekMap uses to read this instance's offset.
     */
    public static long getOffset(StartOffsetExtractorOutput adapter) {
        return adapter.offset;
    }

    @Override
    public void endTracks() {
        delegate.endTracks();
    }

    @Override
    public TrackOutput track(int id, int type) {
        // Tracks are not wrapped, so sample data goes to the delegate's tracks unchanged.
        return delegate.track(id, type);
    }

    @Override
    public void seekMap(final SeekMap seekMap) {
        // The delegate only ever sees seek points shifted by offset.
        delegate.seekMap(new SeekMap() {
            @Override
            public SeekPoints getSeekPoints(long timeUs) {
                // The wrapped map is asked on every query, so the result follows it at call time.
                // Both the first and second points are rebuilt, even when they are equal.
                SeekPoints seekPoints = seekMap.getSeekPoints(timeUs);
                // Only the position is shifted and the time is kept; with offset 5, a first point
                // of (2, 3) becomes (2, 8).
                return new SeekPoints(new SeekPoint(seekPoints.first.timeUs, seekPoints.first.position + StartOffsetExtractorOutput.getOffset(StartOffsetExtractorOutput.this)), new SeekPoint(seekPoints.second.timeUs, seekPoints.second.position + StartOffsetExtractorOutput.getOffset(StartOffsetExtractorOutput.this)));
            }

            @Override
            public boolean isSeekable() {
                // Seekability and the duration pass through unshifted.
                return seekMap.isSeekable();
            }

            @Override
            public long getDurationUs() {
                return seekMap.getDurationUs();
            }
        });
    }
}
