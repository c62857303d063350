/*
 * One method turns a DiskCacheConfig into the CacheStorage that a cache will use.
 */
package exam.support;

import com.facebook.cache.disk.DiskCacheConfig;

/**
 * Makes the storage that a disk cache configuration describes.
 */
public interface CacheStorageFactory {
  CacheStorage create(DiskCacheConfig config);
}
