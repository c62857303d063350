/*
 * Entry point for fetching decoded images. fetchDecodedImage asks the URI router for the producer
 * that matches a request. createFetchDataSource then wraps that producer, together with a fresh
 * producer context, into a data source the caller subscribes to. Each request gets a string id
 * from a shared atomic counter and reports to one listener that forwards to every registered
 * listener. Any exception while building the source is returned as an already-failed data source
 * rather than thrown.
 */
package exam.support;

import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.util.UriUtil;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSources;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.listener.ForwardingRequestListener;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.producers.ThreadHandoffProducerQueue;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLong;

public class ImagePipelineRunner {
    public static final CancellationException PREFETCH_DISABLED_EXCEPTION = new CancellationException("Prefetching is not enabled");
    public final CacheKeyFactory cacheKeyFactory;
    public final MemoryCache<CacheKey2, CloseableImage> memoryCache;
    public final MemoryCache<CacheKey2, PooledByteBuffer> encodedMemoryCache;
    public final RequestListener requestListener;
    public final BufferedDiskCache smallDiskCache;
    public final BufferedDiskCache mainDiskCache;
    /**
     * The counter starts at 0 and is advanced only through nextId, so ids are unique within this
     * runner even across threads.
     */
    public AtomicLong requestCounter = new AtomicLong();
    public final UriRouter uriRouter;
    public final Supplier<Boolean> prefetchEnabled;
    public final ThreadHandoffProducerQueue executorQueue;

    public ImagePipelineRunner(UriRouter uriRouter, Set<RequestListener> requestListeners, Supplier<Boolean> prefetchEnabled, MemoryCache<CacheKey2, CloseableImage> bitmapMemoryCache, MemoryCache<CacheKey2, PooledByteBuffer> encodedMemoryCache, BufferedDiskCache mainDiskCache, BufferedDiskCache smallDiskCache, CacheKeyFactory cacheKeyFactory, ThreadHandoffProducerQueue executorQueue) {
        this.uriRouter = uriRouter;
        // Wraps the whole set in one listener, so each request notifies every registered listener
        // through a single reference.
        this.requestListener = new ForwardingRequestListener(requestListeners);
        this.prefetchEnabled = prefetchEnabled;
        this.memoryCache = bitmapMemoryCache;
        this.encodedMemoryCache = encodedMemoryCache;
        this.mainDiskCache = mainDiskCache;
        this.smallDiskCache = smallDiskCache;
        this.cacheKeyFactory = cacheKeyFactory;
        this.executorQueue = executorQueue;
    }

    public DataSource<CloseableReference<CloseableImage>> fetchDecodedImage(ImageRequest imageRequest, Object callerContext, ImageRequest.RequestLevel lowestPermittedRequestLevel) {
        try {
            return createFetchDataSource(this.uriRouter.getSource(imageRequest), imageRequest, lowestPermittedRequestLevel, callerContext);
        } catch (Exception e) {
            return DataSources.immediateFailedDataSource(e);
        }
    }

    public final <T> DataSource<CloseableReference<T>> createFetchDataSource(Producer<CloseableReference<T>> producer, ImageRequest imageRequest, ImageRequest.RequestLevel lowestPermittedRequestLevel, Object callerContext) {
        try {
            // Combines the request's own lowest permitted level with the caller's through getMax,
            // so whichever is higher in RequestLevel order applies.
            ImageRequest.RequestLevel lowestLevel = ImageRequest.RequestLevel.getMax(imageRequest.getLowestPermittedRequestLevel(), lowestPermittedRequestLevel);
            SettableProducerContext producerContext;
            // Progressive rendering is turned on when the request enables it or when its source
            // URI is not a network URI. For example, a local file source always gets it.
            producerContext = new SettableProducerContext(imageRequest, nextId(), this.requestListener, callerContext, lowestLevel, false, imageRequest.getProgressiveRenderingEnabled() || !UriUtil.isNetworkUri(imageRequest.getSourceUri()), imageRequest.getPriority());
            return TypedHolder.create(producer, producerContext, this.requestListener);
        } catch (Exception e) {
            return DataSources.immediateFailedDataSource(e);
        }
    }

    public MemoryCache<CacheKey2, CloseableImage> getBitmapMemoryCache() {
        return memoryCache;
    }

    public CacheKeyFactory getCacheKeyFactory() {
        return cacheKeyFactory;
    }

    public final String nextId() {
        // getAndIncrement returns the old value, so the first id is "0", then "1", and so on.
        return String.valueOf(requestCounter.getAndIncrement());
    }
}
