/*
 * Builds ResourceRequest objects that share one set of image-pipeline collaborators. The
 * Resources, DeferredReleaser, DrawableFactory, Executor and memory cache given to the constructor
 * are stored and passed to every request created. Each createRequest call supplies its own
 * producer, id, cache key and caller context. Because the fields are public, reassigning one
 * changes what later requests receive, while requests already built keep the reference they were
 * given.
 */
package exam.support;

import android.content.res.Resources;

import com.facebook.common.internal.Supplier;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.components.DeferredReleaser;
import com.facebook.imagepipeline.drawable.DrawableFactory;
import com.facebook.imagepipeline.image.CloseableImage;

import java.util.concurrent.Executor;

/** Factory for creating ResourceRequest. */
public class ResourceRequestFactory {

  public Resources resources;
  public DeferredReleaser deferredReleaser;
  public DrawableFactory decoder;
  public Executor executor;
  /**
   * Memory cache keyed by CacheKey2 that holds CloseableImage values; the same cache object is
   * handed to every request.
   */
  public MemoryCache<CacheKey2, CloseableImage> cache;

  public ResourceRequestFactory(
      Resources resources,
      DeferredReleaser deferredReleaser,
      DrawableFactory decoder,
      Executor executor,
      MemoryCache<CacheKey2, CloseableImage> cache) {
    this.resources = resources;
    this.deferredReleaser = deferredReleaser;
    this.decoder = decoder;
    this.executor = executor;
    this.cache = cache;
  }

  /**
   * Each request gets this factory's resources, releaser, decoder, executor and cache. Only the
   * producer, id, cache key and caller context differ between calls.
   */
  public ResourceRequest createRequest(
      final Supplier<DataSource<CloseableReference<CloseableImage>>> producer,
      final String id,
      final CacheKey2 cacheKey,
      final Object callerContext) {
    // Arguments go in the ResourceRequest constructor's order: the shared collaborators first,
    // then the values from this call.
    return new ResourceRequest(
        resources,
        deferredReleaser,
        decoder,
        executor,
        cache,
        producer,
        id,
        cacheKey,
        callerContext);
  }
}
