/*
 * Declares an interface exposing a length, per-index Format lookup, peek and advance from a
 * position, and a TrackGroup.
 */
package exam.support;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public interface Element {
    int length();

    Format getFormat(int index);

    int peek(int from);

    int advance(int from);

    TrackGroup getTrackGroup();
}
