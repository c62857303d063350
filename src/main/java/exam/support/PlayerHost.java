/*
 * Describes a media source that a player can prepare and pull periods from: it exposes its
 * timeline and track groups, creates and releases media periods by ID, and notifies source
 * listeners when the timeline is refreshed. Listeners can be registered, removed or released, and
 * media items can be set directly or posted through a handler.
 */
package exam.support;

import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.MediaItem;
import android.os.Handler;

import java.io.IOException;

public interface PlayerHost {

  public interface SourceListener {

    void onSourceInfoRefreshed(PlayerHost source, Timeline timeline);

  }

  /**
   * A concrete period ID type for the interface's methods; each constructor only forwards its
   * arguments to the base period ID.
   */
  final class PeriodId extends MediaPeriodId {
    public PeriodId(Object periodUid) {
      super(periodUid);
    }

    public PeriodId(Object periodUid, long windowSequenceNumber, int nextWindowIndex) {
      super(periodUid, windowSequenceNumber, nextWindowIndex);
    }

    public PeriodId(Object periodUid, int adGroupIndex, int adIndex, long windowSequenceNumber) {
      super(periodUid, adGroupIndex, adIndex, windowSequenceNumber);
    }

    public PeriodId(MediaPeriodId periodId) {
      super(periodId);
    }

    /**
     * The base copyWithPeriodUid returns the base type, so its result is wrapped again through the
     * copy constructor to keep this subtype.
     */
    public PeriodId copyWithPeriod(Object newPeriodUid) {
      return new PeriodId(super.copyWithPeriodUid(newPeriodUid));
    }
  }

  Timeline getTimeline();

  boolean isPrepared();

  void prepareSource(final Handler eventDispatchThread, final Listener listener);

  MediaPeriod createPeriod(PlayerHost.PeriodId id, Allocator allocator, long startPositionUs);

  void releasePeriod(MediaPeriod mediaPeriod);

  void addEventListener(PlayerHost.SourceListener listener);

  TrackGroupArray getTrackGroups();

  void addListenerWithTimeline(SourceListener listener, Timeline timeline);
  void removeListener(SourceListener listener);
  void releaseListener(SourceListener listener);
  void setRenderer(Listener listener);
  void setMediaItem(MediaItem mediaItem);
  void postMediaItem(Handler handler, MediaItem mediaItem);
  void prepare() throws IOException;
}
