package exam.support;

import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

public class DiskCacheProducer implements Subscriber<DraweeSpec> {
    public final DiskCache2 defaultCache;
    public final DiskCache2 smallCache;
    public final KeyFactory cacheKeyFactory;
    public final Subscriber<DraweeSpec> nextProducer;
    public final int threshold;
    public final boolean sizeRouting;

    public DiskCacheProducer(DiskCache2 defaultCache, DiskCache2 smallCache, KeyFactory cacheKeyFactory,
                             Subscriber<DraweeSpec> nextProducer, int sizeThreshold) {
        this.defaultCache = defaultCache;
        this.smallCache = smallCache;
        this.cacheKeyFactory = cacheKeyFactory;
        this.nextProducer = nextProducer;
        this.threshold = sizeThreshold;
        this.sizeRouting = sizeThreshold > 0;
    }

    public static Map<String, String> createCacheHitExtras(
            PipelineLogger logger, String producerId, boolean cacheHit) {
        return logger.isLoggable(producerId) ? MapFactory.of("cached_value_found", String.valueOf(cacheHit)) : null;
    }

    public static boolean isCancelledOrFailed(AsyncResult<?> result) {
        return result.isCancelled() || (result.isFaulted() && result.getError() instanceof CancellationException);
    }

    public final void consumeOrDelegate(ResultConsumer<DraweeSpec> consumer, ResultConsumer<DraweeSpec> next, RequestContext2 context) {
        if (context.getLowestLevel().getValue() >= FetchRequest.FetchLevel.DISK_CACHE.getValue()) {
            consumer.onNewResult(null, true);
        } else {
            nextProducer.subscribe(next, context);
        }
    }

    public final ResultCallback<DraweeSpec, Void> createConsumer(final ResultConsumer<DraweeSpec> consumer,
                                                final DiskCache2 cache, final Request2 cacheKey, final RequestContext2 context) {
        final String requestId = context.getId();
        final PipelineLogger logger = context.getListener();
        return new ResultCallback<DraweeSpec, Void>() {
            @Override
            public Void then(AsyncResult<DraweeSpec> result) throws Exception {
                if (checkCancelled(result)) {
                    logger.logInfo(requestId, "DiskCacheProducer", null);
                    consumer.onCancellation();
                } else if (result.isFaulted()) {
                    logger.logError(requestId, "DiskCacheProducer", result.getError(), null);
                    delegateConsume(DiskCacheProducer.this, consumer, new DiskCacheConsumer(consumer, cache, cacheKey), context);
                } else {
                    DraweeSpec cached = result.getResult();
                    if (cached != null) {
                        logger.logDebug(requestId, "DiskCacheProducer", createCacheHitExtras(logger, requestId, true));
                        consumer.onProgressUpdate(1.0f);
                        consumer.onNewResult(cached, true);
                        cached.close();
                    } else {
                        logger.logDebug(requestId, "DiskCacheProducer", createCacheHitExtras(logger, requestId, false));
                        delegateConsume(DiskCacheProducer.this, consumer, new DiskCacheConsumer(consumer, cache, cacheKey), context);
                    }
                }
                return null;
            }
        };
    }

    @Override
    public void subscribe(ResultConsumer<DraweeSpec> consumer, RequestContext2 context) {
        FetchRequest request = context.getImageRequest();
        if (!request.isDiskCacheEnabled()) {
            consumeOrDelegate(consumer, consumer, context);
            return;
        }
        context.getListener().logEvent(context.getId(), "DiskCacheProducer");
        final Request2 cacheKey = cacheKeyFactory.createKey(request, context.getCallerContext());
        boolean isSmall = request.getCacheKind() == FetchRequest.CacheKind.SMALL;
        final DiskCache2 cache = isSmall ? smallCache : defaultCache;
        final AtomicBoolean cancelled = new AtomicBoolean(false);
        AsyncResult<DraweeSpec> lookup;
        if (sizeRouting) {
            // Look in the cache that holds the key first and fall back to the other one on a miss.
            boolean inSmall = smallCache.contains(cacheKey);
            boolean inDefault = defaultCache.contains(cacheKey);
            final DiskCache2 primary;
            final DiskCache2 secondary;
            if (inSmall || !inDefault) {
                primary = smallCache;
                secondary = defaultCache;
            } else {
                primary = defaultCache;
                secondary = smallCache;
            }
            lookup = primary.lookup(cacheKey, cancelled);
            lookup = lookup.continueWithTask(new ResultCallback<DraweeSpec, AsyncResult<DraweeSpec>>() {
                @Override
                public AsyncResult<DraweeSpec> then(AsyncResult<DraweeSpec> result) throws Exception {
                    if (checkCancelled(result) || (!result.isFaulted() && result.getResult() != null)) {
                        return result;
                    }
                    return secondary.lookup(cacheKey, cancelled);
                }
            });
        } else {
            lookup = cache.lookup(cacheKey, cancelled);
        }
        lookup.continueWith(createConsumer(consumer, cache, cacheKey, context));
        bindCancelFlag(cancelled, context);
    }

    public final void bindCancelFlag(AtomicBoolean cancelled, RequestContext2 context) {
        context.addConsumer(new CancelCallbacks() {
            @Override
            public void onCancellationRequested() {
                cancelled.set(true);
            }
        });
    }

    public static boolean checkCancelled(AsyncResult<?> result) {
        return isCancelledOrFailed(result);
    }

    public static void delegateConsume(DiskCacheProducer producer, ResultConsumer current, ResultConsumer next, RequestContext2 context) {
        producer.consumeOrDelegate(current, next, context);
    }

    public static DiskCache2 getDefaultCache(DiskCacheProducer producer) {
        return producer.defaultCache;
    }

    public static DiskCache2 getSmallCache(DiskCacheProducer producer) {
        return producer.smallCache;
    }

    public static int getThreshold(DiskCacheProducer producer) {
        return producer.threshold;
    }

    public static boolean isSizeRoutingEnabled(DiskCacheProducer producer) {
        return producer.sizeRouting;
    }

    public class DiskCacheConsumer extends ForwardingConsumer<DraweeSpec, DraweeSpec> {
        public final DiskCache2 cache;
        public final Request2 cacheKey;

        public DiskCacheConsumer(ResultConsumer<DraweeSpec> consumer, DiskCache2 cache, Request2 cacheKey) {
            super(consumer);
            this.cache = cache;
            this.cacheKey = cacheKey;
        }

        @Override
        public void onNewResultImpl(DraweeSpec frozen, boolean isLast) {
            if (frozen != null && isLast) {
                if (DiskCacheProducer.isSizeRoutingEnabled(DiskCacheProducer.this)) {
                    int size = frozen.getSize();
                    if (size > 0 && size < DiskCacheProducer.getThreshold(DiskCacheProducer.this)) {
                        DiskCacheProducer.getSmallCache(DiskCacheProducer.this).store(cacheKey, frozen);
                    } else {
                        DiskCacheProducer.getDefaultCache(DiskCacheProducer.this).store(cacheKey, frozen);
                    }
                } else {
                    cache.store(cacheKey, frozen);
                }
            }
            getConsumer().onNewResult(frozen, isLast);
        }
    }
}
