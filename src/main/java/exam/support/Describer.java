package exam.support;

/**
 * Implementations turn a Request into a descriptive string.
 */
public interface Describer {
  String describe(Request request);
}
