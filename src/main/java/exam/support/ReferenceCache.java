package exam.support;

import com.facebook.common.logging.FLog;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.EncodedImage;
import java.util.HashMap;
import java.util.Map;

/** This helps manage reference counted objects. */
public class ReferenceCache {

  public static final Class<?> logTag = ReferenceCache.class;
  /**
   * The map owns one reference per stored value, taken via cloneOrNull in put.
   */
  public Map<CacheKey2, EncodedImage> entries = new HashMap<>();

  public static ReferenceCache create() {
    return new ReferenceCache();
  }

  /**
   * Returns a clone of the value stored for the key if it is still valid. Otherwise returns null,
   * removing an invalid entry.
   */
  public synchronized EncodedImage acquire(CacheKey2 key) {
    Checks.checkNotNull(key);
    EncodedImage cached = entries.get(key);
    if (cached != null) {
      // Locks the entry so its validity cannot change between the check and the clone.
      synchronized (cached) {
        if (EncodedImage.isValid(cached)) {
          return EncodedImage.cloneOrNull(cached);
        } else {
          // We found the key in the cache, but the mapped reference is bogus, so remove it.
          entries.remove(key);
          FLog.w(
              logTag,
              "Found closed reference %d for key %s (%d)",
              System.identityHashCode(cached),
              key.toString(),
              System.identityHashCode(key));
        }
      }
      return null;
    }
    return cached;
  }

  public synchronized void put(CacheKey2 key, EncodedImage value) {
    Checks.checkNotNull(key);
    Checks.checkArgument(EncodedImage.isValid(value));
    // A replaced old value is closed here, because the map held its own reference to it.
    EncodedImage.closeSafely(entries.put(key, EncodedImage.cloneOrNull(value)));
    logCount();
  }

  /** Removes the key-value pair only if they match, returning true if it succeeds. */
  public synchronized boolean removeIfSame(CacheKey2 key, EncodedImage value) {
    Checks.checkNotNull(key);
    Checks.checkNotNull(value);
    Checks.checkArgument(EncodedImage.isValid(value));
    EncodedImage oldRef = entries.get(key);
    if (oldRef == null) {
      return false;
    }
    // The buffer refs are compared, so different wrappers around one buffer count as the same
    // value.
    CloseableReference<PooledByteBuffer> oldRefr = oldRef.getByteBufferRef();
    CloseableReference<PooledByteBuffer> valueRef = value.getByteBufferRef();
    // The finally block closes both buffer refs and oldRef on both the match and the mismatch
    // path.
    try {
      if (oldRefr != null && valueRef != null && oldRefr.get() == valueRef.get()) {
        entries.remove(key);
        logCount();
        return true;
      }
    } finally {
      CloseableReference.closeSafely(valueRef);
      CloseableReference.closeSafely(oldRefr);
      EncodedImage.closeSafely(oldRef);
    }
    return false;
  }

  /**
   * Returns true if it has the reference for {@code key}. This checks both the key and value to
   * ensure both are currently live. It does not increment the reference count.
   */
  public synchronized boolean hasKey(CacheKey2 key) {
    Checks.checkNotNull(key);
    if (!entries.containsKey(key)) {
      return false;
    }

    // We want the call above to short circuit and not get the value when the key is not present.
    EncodedImage mcr = entries.get(key);
    // Same per-entry lock as acquire, so validity and removal stay consistent.
    synchronized (mcr) {
      if (!EncodedImage.isValid(mcr)) {
        // We found the key in the cache, but the mapped reference is bogus, so remove it.
        entries.remove(key);
        FLog.w(
            logTag,
            "Found closed reference %d for key %s (%d)",
            System.identityHashCode(mcr),
            key.toString(),
            System.identityHashCode(key));
        return false;
      }
      return true;
    }
  }

  public final synchronized void logCount() {
    FLog.v(logTag, "Count = %d", entries.size());
  }
}
