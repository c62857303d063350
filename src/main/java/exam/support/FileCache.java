package exam.support;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.cache.common.WriterCallback;
import java.io.IOException;

/**
 * Files kept on disk by cache key.
 */
public interface FileCache {
  /** The stored file of the key, or null when there is none. */
  BinaryResource getResource(CacheKey2 key);

  /** Whether a file is stored for the key, without touching the disk. */
  boolean hasKeySync(CacheKey2 key);

  /** Stores what the callback writes as the file of the key. */
  BinaryResource insert(CacheKey2 key, WriterCallback callback) throws IOException;
}
