/*
 * Cache key made of a list of other keys. Equality, hash code and string form all delegate to that
 * list. Two instances therefore match when their lists hold equal keys in the same order.
 */
package exam.support;

import java.util.List;

public class MultiCacheKey implements CacheKey2 {
    public List<CacheKey2> keys;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof MultiCacheKey) {
                MultiCacheKey that = (MultiCacheKey)o;
                return this.keys.equals(that.keys);
            }

            return false;
        }
    }

    public List<CacheKey2> getKeys() {
        return this.keys;
    }

    @Override
    public int hashCode() {
        return this.keys.hashCode();
    }

    @Override
    public String toString() {
        return "MultiCacheKey:" + this.keys.toString();
    }
}
