package exam.support;

import com.google.android.exoplayer2.Format;

/**
 * Implementations turn a Request into a descriptive string.
 */
public interface Describer {
  String describe(Format request);
}
