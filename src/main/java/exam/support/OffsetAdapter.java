package exam.support;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.SeekPoint;

/**
 * A {@link TileProvider} that delegates to another one and shifts the y values of the
 * ranges handed to its callback by a given offset.
 */
public final class OffsetAdapter implements TileProvider {
    public final long offset;
    public final TileProvider delegate;

    public OffsetAdapter(long offset, TileProvider delegate) {
        this.offset = offset;
        this.delegate = delegate;
    }

    public static long getOffset(OffsetAdapter adapter) {
        return adapter.offset;
    }

    @Override
    public void flush() {
        delegate.flush();
    }

    @Override
    public TrackOutput createTile(int tile_x, int tile_y) {
        return delegate.createTile(tile_x, tile_y);
    }

    @Override
    public void wrapCallback(final SeekMap seekMap) {
        // The delegate only ever sees ranges shifted by offset.
        delegate.wrapCallback(new SeekMap() {
            @Override
            public SeekPoints getSeekPoints(long timeUs) {
                SeekPoints seekPoints = seekMap.getSeekPoints(timeUs);
                // Only y is shifted and x is kept; with offset 5, a start of (2, 3) becomes (2,
                // 8).
                return new SeekPoints(new SeekPoint(seekPoints.first.timeUs, seekPoints.first.position + OffsetAdapter.getOffset(OffsetAdapter.this)), new SeekPoint(seekPoints.second.timeUs, seekPoints.second.position + OffsetAdapter.getOffset(OffsetAdapter.this)));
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
