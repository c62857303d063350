package exam.support;

import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Makes the cache keys under which the caches keep what a request produces.
 */
public interface CacheKeyFactory {
  /** Key of the postprocessed bitmap of the request. */
  CacheKey2 getCacheKey(ImageRequest request, Object callerContext);

  /** Key of the encoded image of the request. */
  CacheKey2 createKey(ImageRequest request, Object callerContext);
}
