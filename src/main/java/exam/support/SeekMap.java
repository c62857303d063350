/*
 * Describes how a stream's duration, seekability and seek points are exposed. For any requested
 * time a map hands back a SeekPoints pair. The pair holds one point twice when the time falls on a
 * known point, or two points that enclose it. Unseekable is the fallback map: it answers every
 * time with one fixed start pair, so a seek can only return to where the data begins.
 */
package exam.support;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.extractor.SeekPoint;

/**
 * Maps a time to the seek points around it.
 */
public interface SeekMap {
  long getDurationUs();
  
  boolean isSeekable();
  
  SeekPoints getSeekPoints(long timeUs);
  
  /**
   * Pair of non-null points; a single-point pair uses the same point as both first and second.
   */
  public static final class SeekPoints {
    public final SeekPoint first;
    
    public final SeekPoint second;
    
    public SeekPoints(SeekPoint point) {
      // Passing the same point twice is what makes first.equals(second) true, which toString
      // relies on to print one element.
      this(point, point);
    }
    
    public SeekPoints(SeekPoint first, SeekPoint second) {
      // checkNotNull guards the non-null rule stated on the class, so equals, hashCode and
      // toString can dereference both points without null checks.
      this.first = Assertions.checkNotNull(first);
      this.second = Assertions.checkNotNull(second);
    }
    
    @Override
    public boolean equals(Object other) {
      // The result stays false unless both first and second match pairwise, so (A, B) never equals
      // (B, A).
      boolean bool1 = false;
      if (this == other)
        return true; 
      // Comparing exact classes rather than instanceof keeps equals symmetric.
      if (other == null || SeekPoints.class != other.getClass())
        return false; 
      SeekPoints pair = (SeekPoints) other;
      boolean bool2 = bool1;
      if (this.first.equals(pair.first)) {
        bool2 = bool1;
        if (this.second.equals(pair.second))
          bool2 = true; 
      } 
      return bool2;
    }
    
    @Override
    public int hashCode() {
      // Combines both points so pairs that are equal by equals also share a hash.
      return this.first.hashCode() * 31 + this.second.hashCode();
    }
    
    /**
     * Prints "[first]" when both points are equal, otherwise "[first, second]".
     */
    @Override
    public String toString() {
      String firstText = String.valueOf(this.first);
      String suffix;
      if (this.first.equals(this.second)) {
        suffix = "";
      } else {
        String secondText = String.valueOf(this.second);
        // The two extra characters of capacity are for the ", " separator.
        StringBuilder stringBuilder = new StringBuilder(secondText.length() + 2);
        stringBuilder.append(", ");
        stringBuilder.append(secondText);
        suffix = stringBuilder.toString();
      } 
      // The two extra characters here are for the brackets; points A and B give "[A, B]", and a
      // single point A gives "[A]".
      StringBuilder stringBuilder1 = new StringBuilder(firstText.length() + 2 + suffix.length());
      stringBuilder1.append("[");
      stringBuilder1.append(firstText);
      stringBuilder1.append(suffix);
      stringBuilder1.append("]");
      return stringBuilder1.toString();
    }
  }
  
  /**
   * A seek map that cannot seek: it returns the same seek points for every time.
   */
  class Unseekable implements SeekMap {
    /**
     * Reported unchanged by getDurationUs; this map never checks or derives it.
     */
    public final long durationUs;
    
    /**
     * Built once in the constructor and returned for every time, so every caller shares the same
     * instance.
     */
    public final SeekMap.SeekPoints startSeekPoints;
    
    public Unseekable(long durationUs) {
      // Defaults the start position to zero, which maps to SeekPoint.START.
      this(durationUs, 0L);
    }
    
    public Unseekable(long durationUs, long startPosition) {
      this.durationUs = durationUs;
      // A zero start position reuses START rather than allocating a new point.
      SeekPoint point = (startPosition == 0L) ? SeekPoint.START : new SeekPoint(0L, startPosition);
      this.startSeekPoints = new SeekMap.SeekPoints(point);
    }
    
    @Override
    public long getDurationUs() {
      return this.durationUs;
    }
    
    @Override
    public boolean isSeekable() {
      return false;
    }
    
    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
      // timeUs is ignored; a request for 5 s and one for 0 get the same pair.
      return this.startSeekPoints;
    }
  }
}
