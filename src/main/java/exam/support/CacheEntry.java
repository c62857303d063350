package exam.support;

/**
 * A phone verification request cached by {@link VerificationCache}, with the time it was cached.
 */
final class CacheEntry {
    final ApiRequest request;
    final long timestamp;

    /**
     * Both fields are final, so a newer request needs a new entry.
     */
    CacheEntry(ApiRequest request, long timestamp) {
        this.request = request;
        this.timestamp = timestamp;
    }
}
