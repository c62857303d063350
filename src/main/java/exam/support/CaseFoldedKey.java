/*
 * Wraps a string as a cache key compared in case-folded form, so two keys are equal when their
 * folded strings match.
 */
package exam.support;

public class CaseFoldedKey implements CacheKey2 {
    public final String value;

    public CaseFoldedKey(String key) {
        // Folding happens once here, so equals and hashCode only compare the stored value.
        value = StringNormalizer.caseFold(key);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof CaseFoldedKey) {
            CaseFoldedKey other = (CaseFoldedKey) o;
            return value.equals(other.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
