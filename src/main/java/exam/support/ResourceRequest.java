/*
 * Extends the pipeline drawee controller with a memory-cache shortcut. The constructor keeps the
 * cache and key, then initializes the controller with the data source supplier, id and caller
 * context. The overridden getCachedImage returns a full-quality cached image or null. The base
 * constructor and initialize get null for the arguments this class does not supply.
 */
package exam.support;

import android.content.res.Resources;

import com.facebook.common.internal.Supplier;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.components.DeferredReleaser;
import com.facebook.imagepipeline.drawable.DrawableFactory;
import com.facebook.imagepipeline.image.CloseableImage;

import java.util.concurrent.Executor;

/**
 * The drawee controller of one image request; an image already in the bitmap memory cache under
 * the request's key is shown at once.
 */
public class ResourceRequest extends PipelineDraweeController {
  public final MemoryCache<CacheKey2, CloseableImage> memoryCache;
  public final CacheKey2 cacheKey;

  public ResourceRequest(
      Resources resources,
      DeferredReleaser deferredReleaser,
      DrawableFactory animatedDrawableFactory,
      Executor uiThreadExecutor,
      MemoryCache<CacheKey2, CloseableImage> memoryCache,
      Supplier<DataSource<CloseableReference<CloseableImage>>> dataSourceSupplier,
      String id,
      CacheKey2 cacheKey,
      Object callerContext) {
    super(resources, deferredReleaser, animatedDrawableFactory, uiThreadExecutor, null, null);
    this.memoryCache = memoryCache;
    this.cacheKey = cacheKey;
    initialize(dataSourceSupplier, id, null, callerContext, null, null);
  }

  /** Only a full-quality cached image counts. */
  @Override
  protected CloseableReference<CloseableImage> getCachedImage() {
    // Without both a cache and a key there is nothing to look up, so null is returned.
    if (memoryCache == null || cacheKey == null) {
      return null;
    }
    CloseableReference<CloseableImage> cached = memoryCache.get(cacheKey);
    // A reference that is not full quality came from get() and is closed here before null is
    // returned, so it is not left open. A full-quality reference is returned unclosed, and the
    // caller must close it.
    if (cached != null && !cached.get().getQualityInfo().isOfFullQuality()) {
      cached.close();
      return null;
    }
    return cached;
  }
}
