/*
 * Receives what an extractor finds: one TrackOutput per track id and type, and the seek map.
 */
package exam.support;

import com.google.android.exoplayer2.extractor.TrackOutput;

/**
 * Receives the tracks and the seek map that an extractor finds in a stream.
 */
public interface ExtractorOutput {
    /** Called when all tracks have been created. */
    void endTracks();

    TrackOutput track(int id, int type);

    void seekMap(SeekMap seekMap);
}
