/*
 * Holds final facts about one data load: its id, DataSpec, URI, response headers, elapsed time,
 * duration and bytes loaded. Load ids come from a static atomic counter.
 */
package exam.support;

import com.google.android.exoplayer2.upstream.DataSpec;
import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class LoadInfo {
  public static final AtomicLong nextLoadId = new AtomicLong();
  public final DataSpec dataSpec;
  public final long elapsedRealtimeMs;
  public final long loadDurationMs;
  public final long bytesLoaded;
  public final long loadId;
  public final Uri uri;
  public final Map<String, List<String>> responseHeaders;

  public LoadInfo(long loadId, DataSpec dataSpec, long elapsedRealtimeMs) {
    // Short form for a load that has just started: the URI is taken from the DataSpec, the headers
    // are an empty map, and duration and bytes loaded are zero.
    this(loadId, dataSpec, dataSpec.uri, Collections.emptyMap(), elapsedRealtimeMs, 0, 0);
  }

  public LoadInfo(long loadId, DataSpec dataSpec, Uri uri, Map<String, List<String>> responseHeaders, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
    this.loadId = loadId;
    this.dataSpec = dataSpec;
    this.uri = uri;
    this.responseHeaders = responseHeaders;
    this.elapsedRealtimeMs = elapsedRealtimeMs;
    this.loadDurationMs = loadDurationMs;
    this.bytesLoaded = bytesLoaded;
  }

  public static long generateLoadId() {
    // getAndIncrement gives concurrent callers distinct ids, starting at 0 and rising by one each
    // call.
    return nextLoadId.getAndIncrement();
  }
}
