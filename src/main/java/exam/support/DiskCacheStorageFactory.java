/*
 * Turns a disk cache config into cache storage by passing four of its settings to a DiskCache;
 * nothing is kept between calls.
 */
package exam.support;

import com.facebook.cache.disk.DiskCacheConfig;

public class DiskCacheStorageFactory implements CacheStorageFactory {

  @Override
  public CacheStorage create(DiskCacheConfig config) {
    // Each call gets a fresh DiskCache built from the config's version, root supplier,
    // directory name and error logger.
    return new DiskCache(config.getVersion(), config.getBaseDirectoryPathSupplier(),
        config.getBaseDirectoryName(), config.getCacheErrorLogger());
  }
}
