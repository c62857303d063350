package exam.support;

import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLong;

public class ImagePipelineRunner {
    public static final CancellationException PREFETCH_DISABLED_EXCEPTION = new CancellationException("Prefetching is not enabled");
    public final CacheKeyFactory cacheKeyFactory;
    public final Binding2<Request2, CloseableImage> memoryCache;
    public final Binding2<Request2, Response> encodedMemoryCache;
    public final RequestListener consumerSet;
    public final DiskCache2 smallDiskCache;
    public final DiskCache2 mainDiskCache;
    public AtomicLong requestCounter = new AtomicLong();
    public final UriRouter producerFactory;
    public final Consumer<Boolean> prefetchEnabled;
    public final ExecutorQueue executorQueue;

    public ImagePipelineRunner(UriRouter producerFactory, Set<RequestListener> consumerStates, Consumer<Boolean> prefetchEnabled, Binding2<Request2, CloseableImage> bitmapMemoryCache, Binding2<Request2, Response> encodedMemoryCache, DiskCache2 mainDiskCache, DiskCache2 smallDiskCache, CacheKeyFactory cacheKeyFactory, ExecutorQueue executorQueue) {
        this.producerFactory = producerFactory;
        // All listeners are combined into one forwarding listener shared by every request.
        this.consumerSet = new ForwardingRequestListener(consumerStates);
        this.prefetchEnabled = prefetchEnabled;
        this.memoryCache = bitmapMemoryCache;
        this.encodedMemoryCache = encodedMemoryCache;
        this.mainDiskCache = mainDiskCache;
        this.smallDiskCache = smallDiskCache;
        this.cacheKeyFactory = cacheKeyFactory;
        this.executorQueue = executorQueue;
    }

    /**
     * Failures while looking up the producer or setting up the request are returned as a failed
     * data source, never thrown.
     */
    public Callback4<CloseableReference<CloseableImage>> fetchDecodedImage(ImageRequest imageRequest, Object callerContext, ImageRequest.RequestLevel lowestPermittedRequestLevel) {
        try {
            return createFetchDataSource(this.producerFactory.getSource(imageRequest), imageRequest, lowestPermittedRequestLevel, callerContext);
        } catch (Exception e) {
            return DataSources.immediateFailedDataSource(e);
        }
    }

    public final <T> Callback4<CloseableReference<T>> createFetchDataSource(Subscriber<CloseableReference<T>> subscriber, ImageRequest imageRequest, ImageRequest.RequestLevel lowestPermittedRequestLevel, Object callerContext) {
        try {
            // The stricter of the request's own lowest level and the caller's is used.
            ImageRequest.RequestLevel lowestLevel = ImageRequest.RequestLevel.getMax(imageRequest.getLowestPermittedRequestLevel(), lowestPermittedRequestLevel);
            SettableProducerContext producerContext;
            // Progressive rendering is turned on when the request asks for it, and also for every
            // non-network source.
            producerContext = new SettableProducerContext(imageRequest, nextId(), this.consumerSet, callerContext, lowestLevel, false, imageRequest.getProgressiveRenderingEnabled() || !UriUtil.isNetworkUri(imageRequest.getSourceUri()), imageRequest.getPriority());
            return TypedHolder.create(subscriber, producerContext, this.consumerSet);
        } catch (Exception e) {
            return DataSources.immediateFailedDataSource(e);
        }
    }

    public Binding2<Request2, CloseableImage> getBitmapMemoryCache() {
        return memoryCache;
    }

    public CacheKeyFactory getCacheKeyFactory() {
        return cacheKeyFactory;
    }

    /**
     * Ids are unique per runner and increase from "0". The atomic counter keeps them distinct
     * across threads.
     */
    public final String nextId() {
        return String.valueOf(requestCounter.getAndIncrement());
    }
}
