package exam.support;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.extractor.SeekPoint;

/**
 * Source that maps a position to a pair of range points.
 */
public interface RangeSource {
  long getStart();
  
  boolean isEmpty();
  
  RangePair getRange(long position);
  
  /**
   * Pair of non-null points; a single-point pair uses the same point as both start and end.
   */
  public static final class RangePair {
    public final SeekPoint start;
    
    public final SeekPoint end;
    
    public RangePair(SeekPoint point) {
      this(point, point);
    }
    
    public RangePair(SeekPoint start, SeekPoint end) {
      this.start = Assertions.checkNotNull(start);
      this.end = Assertions.checkNotNull(end);
    }
    
    @Override
    public boolean equals(Object other) {
      boolean bool1 = false;
      if (this == other)
        return true; 
      if (other == null || RangePair.class != other.getClass())
        return false; 
      RangePair pair = (RangePair) other;
      boolean bool2 = bool1;
      if (this.start.equals(pair.start)) {
        bool2 = bool1;
        if (this.end.equals(pair.end))
          bool2 = true; 
      } 
      return bool2;
    }
    
    @Override
    public int hashCode() {
      // Combines both points so pairs that are equal by equals also share a hash.
      return this.start.hashCode() * 31 + this.end.hashCode();
    }
    
    /**
     * Prints "[start]" when both ends are equal, otherwise "[start, end]".
     */
    @Override
    public String toString() {
      String str = String.valueOf(this.start);
      String suffix;
      if (this.start.equals(this.end)) {
        suffix = "";
      } else {
        String str1 = String.valueOf(this.end);
        StringBuilder stringBuilder = new StringBuilder(str1.length() + 2);
        stringBuilder.append(", ");
        stringBuilder.append(str1);
        suffix = stringBuilder.toString();
      } 
      StringBuilder stringBuilder1 = new StringBuilder(str.length() + 2 + suffix.length());
      stringBuilder1.append("[");
      stringBuilder1.append(str);
      stringBuilder1.append(suffix);
      stringBuilder1.append("]");
      return stringBuilder1.toString();
    }
  }
  
  /**
   * Source with one constant range, returned for every position and never empty.
   */
  class FixedRangeSource implements RangeSource {
    public final long start;
    
    public final RangeSource.RangePair range;
    
    public FixedRangeSource(long start) {
      this(start, 0L);
    }
    
    public FixedRangeSource(long start, long length) {
      this.start = start;
      // A zero length reuses ORIGIN rather than allocating a new point.
      SeekPoint point = (length == 0L) ? SeekPoint.START : new SeekPoint(0L, length);
      this.range = new RangeSource.RangePair(point);
    }
    
    @Override
    public long getStart() {
      return this.start;
    }
    
    @Override
    public boolean isEmpty() {
      return false;
    }
    
    @Override
    public RangeSource.RangePair getRange(long position) {
      return this.range;
    }
  }
}
