package exam.support;

/**
 * Provides the coders that load and store one data class as one resource class.
 */
public interface ResourceTranscoder<T, Z> {
}
