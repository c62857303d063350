/*
 * Holds a lookup key made of parallel source and decoder arrays plus a data key and model, and
 * compares keys position by position. matches first requires equal decoder counts, then checks
 * each index with matchesAt, which compares the source and the decoder at that index with
 * Objects.equal. The data key and the model take no part in matching.
 */
package exam.support;

public final class CacheKey {

    public final DataSource2[] sources;

    public final DecoderEntry[] decoders;

    public final DataKey key;

    public final Object model;

    public final int sourceCount;

    public CacheKey(DataSource2[] sources, DecoderEntry[] decoders,
                    DataKey key, Object model) {
        this.sources = sources;
        // Cloning means later writes to the caller's decoder array leave this key unchanged, while
        // the sources array stays shared with the caller.
        this.decoders = decoders.clone();
        this.key = key;
        this.model = model;
        this.sourceCount = sources.length;
    }

    public boolean matches(CacheKey key) {
        if (key != null && key.decoders.length == this.decoders.length) {
            for (int i = 0; i < this.decoders.length; ++i) {
                if (!this.matchesAt(key, i)) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    public boolean matchesAt(CacheKey key, int index) {
        if (key == null) {
            return false;
        } else {
            return Objects.equal(this.sources[index], key.sources[index])
                    && Objects.equal(this.decoders[index], key.decoders[index]);
        }
    }

    public boolean hasSource(int index) {
        return this.sources[index] != null;
    }
}
