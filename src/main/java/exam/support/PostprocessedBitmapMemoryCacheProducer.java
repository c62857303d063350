/*
 * Memory-cache stage for postprocessed images in an image producer chain. Requests whose
 * postprocessor has a cache key are looked up in memoryCache. A hit goes to the consumer as the
 * final result. A miss runs inputProducer through a PostprocessedConsumer, which caches results
 * before passing them on. Other requests go straight to inputProducer.
 */
package exam.support;

import com.facebook.common.internal.ImmutableMap;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.Postprocessor;
import com.facebook.imagepipeline.request.RepeatedPostprocessor;

import java.util.Map;

public class PostprocessedBitmapMemoryCacheProducer implements Producer<CloseableReference<CloseableImage>> {
    public final MemoryCache<CacheKey2, CloseableImage> memoryCache;

    public final CacheKeyFactory cacheKeyFactory;
    public final Producer<CloseableReference<CloseableImage>> inputProducer;

    public PostprocessedBitmapMemoryCacheProducer(MemoryCache<CacheKey2, CloseableImage> memoryCache, CacheKeyFactory cacheKeyFactory, Producer<CloseableReference<CloseableImage>> inputProducer) {
        this.memoryCache = memoryCache;
        this.cacheKeyFactory = cacheKeyFactory;
        this.inputProducer = inputProducer;
    }

    @Override
    public void produceResults(Consumer<CloseableReference<CloseableImage>> consumer, ProducerContext producerContext) {
        ProducerListener requestListener = producerContext.getListener();
        String requestId = producerContext.getId();
        ImageRequest imageRequest = producerContext.getImageRequest();
        Object callerContext = producerContext.getCallerContext();
        Postprocessor postprocessor = imageRequest.getPostprocessor();

        // Without a postprocessor or its cache key the stage is bypassed, and it sends no listener
        // events.
        if (postprocessor != null && postprocessor.getPostprocessorCacheKey() != null) {
            requestListener.onProducerStart(requestId, getProducerName());
            CacheKey2 cacheKey = cacheKeyFactory.getCacheKey(imageRequest, callerContext);
            CloseableReference<CloseableImage> cachedReference = memoryCache.get(cacheKey);
            Map<String, String> extraMap = null;
            if (cachedReference != null) {
                // The extra map is built only when the listener asks for it.
                extraMap = requestListener.requiresExtraMap(requestId) ? ImmutableMap.of("cached_value_found", "true") : null;
                requestListener.onProducerFinishWithSuccess(requestId, getProducerName(), extraMap);
                consumer.onProgressUpdate(1.0f);
                // The hit is delivered as final, then the reference taken from memoryCache.get is
                // closed, so this producer holds nothing after delivery.
                consumer.onNewResult(cachedReference, true);
                cachedReference.close();
            } else {
                // Only RepeatedPostprocessor instances allow intermediate results to be cached.
                boolean isMemoryCacheable = postprocessor instanceof RepeatedPostprocessor;
                PostprocessedConsumer cacheConsumer = new PostprocessedConsumer(consumer, cacheKey, isMemoryCacheable, memoryCache);
                extraMap = requestListener.requiresExtraMap(requestId) ? ImmutableMap.of("cached_value_found", "false") : null;
                // On a miss the stage reports success with cached_value_found false before the
                // input producer has run.
                requestListener.onProducerFinishWithSuccess(requestId, getProducerName(), extraMap);
                inputProducer.produceResults(cacheConsumer, producerContext);
            }
        } else {
            inputProducer.produceResults(consumer, producerContext);
        }
    }

    public String getProducerName() {
        return "PostprocessedBitmapMemoryCacheProducer";
    }

    public static class PostprocessedConsumer extends DelegatingConsumer<CloseableReference<CloseableImage>, CloseableReference<CloseableImage>> {
        public final CacheKey2  cacheKey;
        public final boolean isCacheable;
        public final MemoryCache<CacheKey2, CloseableImage> memoryCacheRef;

        public PostprocessedConsumer(Consumer<CloseableReference<CloseableImage>> consumer, CacheKey2 cacheKey, boolean isCacheable, MemoryCache<CacheKey2, CloseableImage> memoryCache) {
            super(consumer);
            this.cacheKey = cacheKey;
            this.isCacheable = isCacheable;
            this.memoryCacheRef = memoryCache;
        }

        @Override
        public void onNewResultImpl(CloseableReference<CloseableImage> newResult, boolean isLast) {
            // A null result is passed on only when it is the last one; null intermediate results
            // are dropped.
            if (newResult == null) {
                if (isLast) {
                    getConsumer().onNewResult(null, true);
                }
                return;
            }
            // Results are cached and forwarded only when final or when the postprocessor is a
            // RepeatedPostprocessor; other intermediate results reach no consumer.
            if (isLast || isCacheable) {
                // put returns a reference to the cached copy or null. When it is non-null, that
                // cached copy is passed on instead of newResult; isFinal only records that put
                // returned one.
                CloseableReference<CloseableImage> cachedResult = memoryCacheRef.put(cacheKey, newResult);
                try {
                    getConsumer().onProgressUpdate(1.0f);
                    boolean isFinal = cachedResult != null;
                    CloseableReference<CloseableImage> finalResult = isFinal ? cachedResult : newResult;
                    getConsumer().onNewResult(finalResult, isLast);
                } finally {
                    // Releases the reference from put even if delivery throws; closeSafely ignores
                    // null.
                    CloseableReference.closeSafely(cachedResult);
                }
            }
        }
    }
}
