/*
 * Serves encoded images from one of two buffered disk caches and falls back to the next producer
 * on a miss, writing what that producer returns back to disk. produceResults picks a cache from
 * the request's cache choice or, when size routing is on, probes both caches and looks in one and
 * then the other. The lookup task is chained to the continuation from createConsumer, which
 * reports to the listener and then either delivers the hit or hands off to nextProducer through a
 * DiskCacheConsumer. One AtomicBoolean is shared by the lookups and a cancellation callback on the
 * context.
 */
package exam.support;

import bolts.Continuation;
import bolts.Task;
import com.facebook.common.internal.ImmutableMap;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

public class DiskCacheProducer implements Producer<PooledEncodedImage> {
    public final BufferedDiskCache defaultCache;
    public final BufferedDiskCache smallCache;
    public final CacheKeyFactory cacheKeyFactory;
    public final Producer<PooledEncodedImage> nextProducer;
    public final int threshold;
    /**
     * True only for a positive threshold; zero or a negative value turns off both the two-cache
     * lookup and size-based storing.
     */
    public final boolean sizeRouting;

    public DiskCacheProducer(BufferedDiskCache defaultCache, BufferedDiskCache smallCache, CacheKeyFactory cacheKeyFactory,
                             Producer<PooledEncodedImage> nextProducer, int sizeThreshold) {
        this.defaultCache = defaultCache;
        this.smallCache = smallCache;
        this.cacheKeyFactory = cacheKeyFactory;
        this.nextProducer = nextProducer;
        this.threshold = sizeThreshold;
        this.sizeRouting = sizeThreshold > 0;
    }

    public static Map<String, String> createCacheHitExtras(
            ProducerListener listener, String requestId, boolean cacheHit) {
        // Builds the extras only when the listener asks for them and returns null otherwise; the
        // single entry holds "true" or "false".
        return listener.requiresExtraMap(requestId) ? ImmutableMap.of("cached_value_found", String.valueOf(cacheHit)) : null;
    }

    public static boolean isCancelledOrFailed(Task<?> result) {
        // A task that faulted with a CancellationException counts as cancelled, so that kind of
        // cancellation is not reported as a failure.
        return result.isCancelled() || (result.isFaulted() && result.getError() instanceof CancellationException);
    }

    public final void consumeOrDelegate(Consumer<PooledEncodedImage> consumer, Consumer<PooledEncodedImage> next, ProducerContext context) {
        // When the request's lowest level value is at least DISK_CACHE's, the chain stops here and
        // the consumer gets a null final result. Otherwise nextProducer runs and feeds `next`.
        if (context.getLowestLevel().getValue() >= ImageRequest.RequestLevel.DISK_CACHE.getValue()) {
            consumer.onNewResult(null, true);
        } else {
            nextProducer.produceResults(next, context);
        }
    }

    public final Continuation<PooledEncodedImage, Void> createConsumer(final Consumer<PooledEncodedImage> consumer,
                                                final BufferedDiskCache cache, final CacheKey2 cacheKey, final ProducerContext context) {
        final String requestId = context.getId();
        final ProducerListener listener = context.getListener();
        return new Continuation<PooledEncodedImage, Void>() {
            @Override
            public Void then(Task<PooledEncodedImage> result) throws Exception {
                // Cancellation is checked before the fault case, because a fault carrying a
                // CancellationException would otherwise be reported as a failure.
                if (checkCancelled(result)) {
                    listener.onProducerFinishWithCancellation(requestId, "DiskCacheProducer", null);
                    consumer.onCancellation();
                } else if (result.isFaulted()) {
                    listener.onProducerFinishWithFailure(requestId, "DiskCacheProducer", result.getError(), null);
                    // A failed lookup is handled like a miss: the next producer runs, and its
                    // final result is stored through DiskCacheConsumer.
                    delegateConsume(DiskCacheProducer.this, consumer, new DiskCacheConsumer(consumer, cache, cacheKey), context);
                } else {
                    PooledEncodedImage cached = result.getResult();
                    if (cached != null) {
                        listener.onProducerFinishWithSuccess(requestId, "DiskCacheProducer", createCacheHitExtras(listener, requestId, true));
                        consumer.onProgressUpdate(1.0f);
                        consumer.onNewResult(cached, true);
                        // The looked-up image is closed right after onNewResult returns, so it is
                        // not touched here again after delivery.
                        cached.close();
                    } else {
                        listener.onProducerFinishWithSuccess(requestId, "DiskCacheProducer", createCacheHitExtras(listener, requestId, false));
                        // A null result is a miss: success is reported with cached_value_found
                        // false, then the request moves down the chain.
                        delegateConsume(DiskCacheProducer.this, consumer, new DiskCacheConsumer(consumer, cache, cacheKey), context);
                    }
                }
                return null;
            }
        };
    }

    @Override
    public void produceResults(Consumer<PooledEncodedImage> consumer, ProducerContext context) {
        ImageRequest request = context.getImageRequest();
        if (!request.isDiskCacheEnabled()) {
            // With disk caching disabled the same consumer is passed as both targets, so nothing
            // the next producer returns is written to disk.
            consumeOrDelegate(consumer, consumer, context);
            return;
        }
        context.getListener().onProducerStart(context.getId(), "DiskCacheProducer");
        final CacheKey2 cacheKey = cacheKeyFactory.createKey(request, context.getCallerContext());
        boolean isSmall = request.getCacheChoice() == ImageRequest.CacheChoice.SMALL;
        // With routing off this is the only cache looked up and written to; with routing on it
        // still reaches DiskCacheConsumer but is ignored there.
        final BufferedDiskCache cache = isSmall ? smallCache : defaultCache;
        final AtomicBoolean cancelled = new AtomicBoolean(false);
        Task<PooledEncodedImage> lookup;
        if (sizeRouting) {
            // Look in the cache that holds the key first and fall back to the other one on a miss.
            boolean inSmall = smallCache.contains(cacheKey);
            boolean inDefault = defaultCache.contains(cacheKey);
            final BufferedDiskCache primary;
            final BufferedDiskCache secondary;
            // Example: key only in small, or in neither cache, means small is looked up first; key
            // only in default means default first; key in both means small first.
            if (inSmall || !inDefault) {
                primary = smallCache;
                secondary = defaultCache;
            } else {
                primary = defaultCache;
                secondary = smallCache;
            }
            lookup = primary.lookup(cacheKey, cancelled);
            lookup = lookup.continueWithTask(new Continuation<PooledEncodedImage, Task<PooledEncodedImage>>() {
                @Override
                public Task<PooledEncodedImage> then(Task<PooledEncodedImage> result) throws Exception {
                    // Stop on cancellation or on a non-null hit. A fault or a null result from the
                    // first cache falls through to the second cache.
                    if (checkCancelled(result) || (!result.isFaulted() && result.getResult() != null)) {
                        return result;
                    }
                    return secondary.lookup(cacheKey, cancelled);
                }
            });
        } else {
            lookup = cache.lookup(cacheKey, cancelled);
        }
        // Attaches delivery after the whole lookup chain is built, so the continuation sees the
        // combined result of both lookups when routing is on.
        lookup.continueWith(createConsumer(consumer, cache, cacheKey, context));
        // The callback only sets the flag that was passed to the lookups, so cancelling depends on
        // the caches checking it.
        bindCancelFlag(cancelled, context);
    }

    public final void bindCancelFlag(AtomicBoolean cancelled, ProducerContext context) {
        context.addConsumer(new Callback() {
            @Override
            public void onCancelled() {
                cancelled.set(true);
            }
        });
    }

    public static boolean checkCancelled(Task<?> result) {
        return isCancelledOrFailed(result);
    }

    /**
     * Static forwarder to consumeOrDelegate, called from the anonymous continuation in
     * createConsumer.
     */
    public static void delegateConsume(DiskCacheProducer producer, Consumer current, Consumer next, ProducerContext context) {
        producer.consumeOrDelegate(current, next, context);
    }

    public static BufferedDiskCache getDefaultCache(DiskCacheProducer producer) {
        return producer.defaultCache;
    }

    public static BufferedDiskCache getSmallCache(DiskCacheProducer producer) {
        return producer.smallCache;
    }

    public static int getThreshold(DiskCacheProducer producer) {
        return producer.threshold;
    }

    public static boolean isSizeRoutingEnabled(DiskCacheProducer producer) {
        return producer.sizeRouting;
    }

    /**
     * Wraps the downstream consumer, stores the final image in a disk cache under the request's
     * key, then forwards each result unchanged.
     */
    public class DiskCacheConsumer extends DelegatingConsumer<PooledEncodedImage, PooledEncodedImage> {
        public final BufferedDiskCache cache;
        public final CacheKey2 cacheKey;

        public DiskCacheConsumer(Consumer<PooledEncodedImage> consumer, BufferedDiskCache cache, CacheKey2 cacheKey) {
            super(consumer);
            this.cache = cache;
            this.cacheKey = cacheKey;
        }

        @Override
        public void onNewResultImpl(PooledEncodedImage encodedImage, boolean isLast) {
            // Only a non-null final result is stored; intermediate and null results pass straight
            // through.
            if (encodedImage != null && isLast) {
                if (DiskCacheProducer.isSizeRoutingEnabled(DiskCacheProducer.this)) {
                    int size = encodedImage.getSize();
                    // Example with threshold 1000: size 400 goes to the small cache; size 1000,
                    // 5000 or 0 goes to the default cache.
                    if (size > 0 && size < DiskCacheProducer.getThreshold(DiskCacheProducer.this)) {
                        DiskCacheProducer.getSmallCache(DiskCacheProducer.this).store(cacheKey, encodedImage);
                    } else {
                        DiskCacheProducer.getDefaultCache(DiskCacheProducer.this).store(cacheKey, encodedImage);
                    }
                } else {
                    cache.store(cacheKey, encodedImage);
                }
            }
            // Every result is forwarded after any store, including null and non-final ones.
            getConsumer().onNewResult(encodedImage, isLast);
        }
    }
}
