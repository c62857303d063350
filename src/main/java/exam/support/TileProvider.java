package exam.support;

import com.google.android.exoplayer2.extractor.TrackOutput;

/**
 * Receives the tracks and the seek map that an extractor finds in a stream.
 */
public interface TileProvider {
    /** Called when all tracks have been created. */
    void flush();

    TrackOutput createTile(int id, int type);

    void wrapCallback(SeekMap seekMap);
}
