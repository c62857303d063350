package exam.support;

import com.facebook.cache.disk.DiskCacheConfig;

public class DiskCacheStorageFactory implements CacheStorageFactory {

  @Override
  public CacheStorage create(DiskCacheConfig request) {
    // Each request gets a fresh DiskCache built from the request's version, root supplier,
    // directory name and error logger.
    return new DiskCache(request.getVersion(), request.getBaseDirectoryPathSupplier(),
        request.getBaseDirectoryName(), request.getCacheErrorLogger());
  }
}
