package exam.support;

import com.google.android.exoplayer2.Format;

/**
 * Implementations turn a Format into a descriptive string.
 */
public interface Describer {
  String describe(Format format);
}
