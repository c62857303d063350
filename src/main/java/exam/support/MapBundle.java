package exam.support;

import com.google.common.primitives.Ints;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableList;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.Bundleable;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** An immutable map of {@link TrackGroup} to {@link MapEntry}. */
public final class MapBundle implements Bundleable {

  /** An empty {@link MapBundle}. */
  public static final MapBundle EMPTY = new MapBundle(ImmutableMap.of());

  /**
   * Stores a mapping from {@link TrackGroup} to the indices of its tracks.
   */
  public static final class MapEntry implements Bundleable {

    /** Object that can restore a {@link MapEntry} from a {@link Bundle}. */
    public static final Bundleable.Creator<MapEntry> CREATOR = MapEntry::fromBundle;

    /** The {@link TrackGroup}. */
    public final TrackGroup trackGroup;

    /** The indices of tracks in the {@link TrackGroup}. */
    public final ImmutableList<Integer> trackIndices;

    /**
     * Constructs an entry that contains all tracks in the given TrackGroup.
     *
     * @param trackGroup The {@link TrackGroup}.
     */
    public MapEntry(TrackGroup trackGroup) {
      // Every index from 0 to length - 1 is listed in order, so a group of length 0 yields an
      // empty index collection.
      this.trackGroup = trackGroup;
      ImmutableList.Builder<Integer> builder = new ImmutableList.Builder<>();
      for (int i = 0; i < trackGroup.length; i++) {
        builder.add(i);
      }
      this.trackIndices = builder.build();
    }

    /**
     * Constructs an instance.
     *
     * @param trackGroup The {@link TrackGroup}.
     * @param trackIndices The indices of tracks in the {@link TrackGroup}.
     * @throws IndexOutOfBoundsException If an index lies outside the {@link TrackGroup}.
     */
    public MapEntry(TrackGroup trackGroup, List<Integer> trackIndices) {
      // The bounds check is skipped for an empty list, since min and max would throw
      // NoSuchElementException on it.
      if (!trackIndices.isEmpty()
          && (Collections.min(trackIndices) < 0
              || Collections.max(trackIndices) >= trackGroup.length)) {
        throw new IndexOutOfBoundsException();
      }

      this.trackGroup = trackGroup;
      // The indices are copied, so later changes to the caller's list do not alter this entry.
      this.trackIndices = ImmutableList.copyOf(trackIndices);
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }
      MapEntry other = (MapEntry) obj;
      // Both the group and the exact index collection must match; the same indices in another
      // order or with duplicates may compare unequal.
      return this.trackGroup.equals(other.trackGroup) && this.trackIndices.equals(other.trackIndices);
    }

    @Override
    public int hashCode() {
      // Consistent with equals: both fields feed the hash, so equal entries always hash alike.
      return trackGroup.hashCode() + 31 * trackIndices.hashCode();
    }

    /** Returns the bundle key for the given field index, written in base 36. */
    public static String keyForField(int field) {
      return Integer.toString(field, 36);
    }

    @Override
    public Bundle toBundle() {
      Bundle bundle = new Bundle();
      bundle.putBundle(keyForField(0), trackGroup.toBundle());
      bundle.putIntArray(keyForField(1), Ints.toArray(trackIndices));
      return bundle;
    }

    public static MapEntry fromBundle(Bundle bundle) {
      // Field 0 holds the group; a missing one fails the null check before any parsing.
      Bundle trackGroupBundle = bundle.getBundle(keyForField(0));
      Assertions.checkNotNull(trackGroupBundle);
      TrackGroup trackGroup = TrackGroup.CREATOR.fromBundle(trackGroupBundle);
      int[] tracks = bundle.getIntArray(keyForField(1));
      // A missing index array means "all tracks", which differs from an empty array, which means
      // no tracks.
      return tracks == null ? new MapEntry(trackGroup) : new MapEntry(trackGroup, Ints.asList(tracks));
    }
  }

  /** The metadata map. */
  public final ImmutableMap<TrackGroup, MapEntry> entries;

  /** @param entries The metadata map. */
  public MapBundle(Map<TrackGroup, MapEntry> entries) {
    // Copied so callers cannot change the map after construction.
    this.entries = ImmutableMap.copyOf(entries);
  }

  /** Returns the {@link MapEntry} for the given {@link TrackGroup}, or null if not present. */
  public MapEntry get(TrackGroup group) {
    return entries.get(group);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    MapBundle other = (MapBundle) obj;
    return entries.equals(other.entries);
  }

  @Override
  public int hashCode() {
    return entries.hashCode();
  }

  /** Returns the bundle key for the given field index, written in base 36. */
  public static String keyForField(int field) {
    return Integer.toString(field, 36);
  }

  /** Object that can restore a {@link MapBundle} from a {@link Bundle}. */
  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList(keyForField(0), BundleableUtil.toBundleArrayList(entries.values()));
    return bundle;
  }

  public static final Bundleable.Creator<MapBundle> CREATOR = MapBundle::fromBundle;

  public static MapBundle fromBundle(Bundle bundle) {
    // A missing list restores as an empty map.
    List<MapEntry> mapEntries =
        BundleUtil.fromBundleList(
            MapEntry.CREATOR,
            bundle.getParcelableArrayList(keyForField(0)),
            ImmutableList.of());
    ImmutableMap.Builder<TrackGroup, MapEntry> mapBuilder = new ImmutableMap.Builder<>();
    for (int i = 0; i < mapEntries.size(); i++) {
      MapEntry mapEntry = mapEntries.get(i);
      // Entries are keyed by their own group; if two entries share a group, the map builder
      // decides the outcome.
      mapBuilder.put(mapEntry.trackGroup, mapEntry);
    }
    return new MapBundle(mapBuilder.build());
  }
}
