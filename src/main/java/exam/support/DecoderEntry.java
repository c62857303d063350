package exam.support;

/**
 * A decoder slot of a CacheKey; slots are compared with equals.
 */
public interface DecoderEntry {
}
