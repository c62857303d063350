package exam.support;

/** Serves the cached part of a partly fetched encoded image and fetches the rest. */
public interface RecoveryHolder extends Producer<PooledEncodedImage> {
}
