package exam.support;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

/**
 * Read-only view over a concurrent map of byte-keyed entry lists, plus its codec, type and source.
 */
public final class LookupRegistry {

    public final ConcurrentMap entries;
    public final Codec codec;
    public final Class type;
    public final SourceSet source;

    /**
     * The options argument is accepted but not kept.
     */
    public LookupRegistry(ConcurrentMap entries, Codec codec, SourceSet source, Class type, LookupOptions options) {
        this.entries = entries;
        this.codec = codec;
        this.type = type;
        this.source = source;
    }

    /**
     * Returns the entries stored under the {@code key}.
     *
     * @param key The key to search with.
     * @return The list of entries matching the {@code key} or an empty list if none found.
     */
    public final List lookup(byte[] key) {
        // Raw bytes are wrapped so the map compares keys by content rather than array identity.
        List list = (List) this.entries.get(Bytes.copyFrom(key));
        // Absent keys give a shared immutable empty list, never null.
        return list != null ? list : Collections.emptyList();
    }

    /**
     * Returns whether the source has any entries.
     */
    public final boolean hasEntries() {
        // Checks the source set, not the map, so it can disagree with lookup results.
        return !this.source.getEntries().isEmpty();
    }

    public final Codec getCodec() {
        return this.codec;
    }

    public final Class getType() {
        return this.type;
    }

    public final SourceSet getSource() {
        return this.source;
    }

    public final Collection getAllEntries() {
        // Live view of the map values; later changes to the map show through.
        Collection values = this.entries.values();
        return values;
    }
}
