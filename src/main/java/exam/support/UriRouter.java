/*
 * Routes an image request to a producer chain chosen by the scheme of its source uri, and wraps
 * that chain in a postprocessing stage when the request has a postprocessor. Each per-scheme
 * getter locks the instance, builds its chain once and stores it in a field, so later requests
 * share it. Chains are assembled from ProducerFactory calls: decodeStream wraps a fetcher,
 * applyTransforms and buildTransformChain add a paired transform branch, and toResultSource and
 * toDataSource wrap the encoded stream into the result pipeline. The network chain is built on top
 * of the shared encodedSource.
 */
package exam.support;

import android.net.Uri;

import com.facebook.common.media.MediaUtils;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.util.UriUtil;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.producers.ThreadHandoffProducerQueue;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.HashMap;
import java.util.Map;

public class UriRouter {
    /**
     * Passed to createFilter in every toDataSource call.
     */
    public final ThreadHandoffProducerQueue threadingPolicy;

    /**
     * When true, the createStreamSource stage is left out of the asset, encoded, transform-chain
     * and thumbnail branches.
     */
    public final boolean isDownsampling;

    /**
     * Read only by getEncodedSource, where the stream stage is added only if this is true and
     * isDownsampling is false.
     */
    public final boolean useEncodedCache;

    public final boolean lowMemory;

    /**
     * Given to createKeyed in applyTransforms.
     */
    public final int maxBitmapSize;

    public final ProducerFactory producerFactory;

    public final NetworkFetchHelper networkFetcher;

    /**
     * Postprocessed sources, keyed by the source they wrap.
     */
    public Map<Producer<CloseableReference<CloseableImage>>, Producer<CloseableReference<CloseableImage>>>
            postprocessedSources;

    public Map<Producer<CloseableReference<CloseableImage>>, Producer<Void>> prefetchSources;

    /**
     * This field and the producer fields below start null, are set once by their getter while it
     * holds the instance lock, and are reused afterwards.
     */
    public Producer<CloseableReference<CloseableImage>> networkSource;

    public Producer<CloseableReference<CloseableImage>> localVideoSource;

    public Producer<CloseableReference<CloseableImage>> localImageSource;

    /**
     * Once built, it holds the final, possibly stream-wrapped producer rather than the bare single
     * producer.
     */
    public Producer<PooledEncodedImage> encodedSource;

    public Producer<CloseableReference<CloseableImage>> localResourceSource;

    public Producer<CloseableReference<CloseableImage>> assetSource;

    public Producer<CloseableReference<CloseableImage>> localFileSource;

    public Producer<CloseableReference<CloseableImage>> contentSource;

    public UriRouter(ProducerFactory producerFactory,
                     NetworkFetchHelper networkFetcher,
                     boolean useEncodedCache,
                     boolean isDownsampling,
                     boolean lowMemory,
                     ThreadHandoffProducerQueue threadingPolicy,
                     int maxBitmapSize) {
        this.producerFactory = producerFactory;
        this.networkFetcher = networkFetcher;
        this.useEncodedCache = useEncodedCache;
        this.isDownsampling = isDownsampling;
        this.lowMemory = lowMemory;
        // Both maps start empty, and getPostprocessedSource fills the first one on demand.
        this.postprocessedSources = new HashMap<>();
        this.prefetchSources = new HashMap<>();
        this.threadingPolicy = threadingPolicy;
        this.maxBitmapSize = maxBitmapSize;
    }

    /**
     * Requests without a postprocessor get the shared scheme source unchanged.
     */
    public Producer<CloseableReference<CloseableImage>> getSource(ImageRequest imageRequest) {
        Producer<CloseableReference<CloseableImage>> source = getDataSource(imageRequest);
        if (imageRequest.getPostprocessor() != null) {
            source = getPostprocessedSource(source);
        }
        return source;
    }

    public final synchronized Producer<CloseableReference<CloseableImage>> getPostprocessedSource(
            Producer<CloseableReference<CloseableImage>> producer) {
        // HashMap lookup uses the producer's equals and hashCode, so each distinct source gets one
        // postprocessed wrapper that later requests reuse.
        if (!postprocessedSources.containsKey(producer)) {
            // Postprocessor Consumer
            ResultHandler postprocessorConsumer = producerFactory.createResultHandler(
                    producer);
            // Postprocessed Memory Cache Producer
            PostprocessedBitmapMemoryCacheProducer cachePublisher =
                    producerFactory.createPublisher(postprocessorConsumer);
            // Postprocessor Producer
            postprocessedSources.put(producer, cachePublisher);
        }
        return postprocessedSources.get(producer);
    }

    /**
     * Picks the source that matches the scheme of the request's uri.
     */
    public final Producer<CloseableReference<CloseableImage>> getDataSource(
            ImageRequest imageRequest) {
        // notnull check.
        ArrayUtils2.checkNotNull(imageRequest);

        // get uri.
        Uri uri = imageRequest.getSourceUri();

        // notnull check.
        ArrayUtils2.checkNotNull(uri, "Uri is null.");

        // The tests run in this order, so a uri that matches several of them takes the first
        // matching branch.
        if (UriUtil.isNetworkUri(uri)) {
            // network.
            return getNetworkSource();
        } else if (UriUtil.isLocalResourceUri(uri)) {
            // A local resource whose path yields a video mime type goes to the content chain
            // rather than the resource chain.
            String extension = MediaUtils.extractMime(uri.getPath());
            if (MediaUtils.isVideo(extension)) {
                return getContentSource();
            } else {
                return getLocalResourceSource();
            }
        } else if (UriSchemes.isLocalVideoUri(uri)) {
            // local video.
            return getLocalVideoSource();
        } else if (UriSchemes.isLocalImageUri(uri)) {
            // local pics.
            return getLocalImageSource();
        } else if (UriUtil.isLocalContentUri(uri)) {
            // content.
            return getLocalFileSource();
        } else if (UriUtil.isLocalAssetUri(uri)) {
            // assets.
            return getAssetSource();
        }

        // The error text keeps at most 30 characters plus an ellipsis; a 45-character uri shows
        // only its first 30.
        String source = uri.toString();
        if (source.length() > 30) {
            source = source.substring(0, 30).concat("...");
        }

        throw new RuntimeException("Unsupported uri scheme! Uri is: " + source);
    }

    public final synchronized Producer<CloseableReference<CloseableImage>> getNetworkSource() {
        // Both methods lock this instance, and Java monitors are reentrant, so the nested
        // getEncodedSource call does not block.
        if (networkSource == null) {
            networkSource = toResultSource(getEncodedSource());
        }

        return networkSource;
    }

    public final synchronized Producer<CloseableReference<CloseableImage>> getContentSource() {
        if (contentSource == null) {
            // The importer's output already has the image type, so it skips decodeStream and the
            // transforms and goes straight to toDataSource.
            Producer<CloseableReference<CloseableImage>> contentImporter =
                    producerFactory.createImporter();
            contentSource = toDataSource(contentImporter);
        }
        return contentSource;
    }

    public final synchronized Producer<CloseableReference<CloseableImage>> getLocalImageSource() {
        if (localImageSource == null) {
            // Prepared sources go through decodeStream, a transform branch with a single resolver
            // loader, and then the result wrapping.
            Producer<PooledEncodedImage> holder = producerFactory.createAssetLoader();
            localImageSource = toPreparedSource(holder);
        }
        return localImageSource;
    }

    public final synchronized Producer<CloseableReference<CloseableImage>> getLocalResourceSource() {
        if (localResourceSource == null) {
            Producer<PooledEncodedImage> holder = producerFactory.createHolder();
            localResourceSource = toPreparedSource(holder);
        }
        return localResourceSource;
    }

    public final synchronized Producer<CloseableReference<CloseableImage>> getAssetSource() {
        if (assetSource == null) {
            // The asset chain skips decodeStream and the transform branch; it gets only the single
            // wrap and, unless downsampling, a stream stage.
            Producer<PooledEncodedImage> resourceLoaderProducer = producerFactory.createAssetFetcher();
            Producer<PooledEncodedImage> singleProducer = ProducerFactory
                    .createSingle(resourceLoaderProducer);
            // branch.
            Producer<PooledEncodedImage> encodedSource = singleProducer;
            if (!isDownsampling) {
                encodedSource = producerFactory.createStreamSource(encodedSource);
            }
            assetSource = toResultSource(encodedSource);
        }
        return assetSource;
    }

    public final synchronized Producer<CloseableReference<CloseableImage>> getLocalFileSource() {
        if (localFileSource == null) {
            // local file source.
            Producer<PooledEncodedImage> contentLoaderProducer = producerFactory.createResourceLoader();
            // result source.
            localFileSource = toPreparedSource(contentLoaderProducer);
        }
        return localFileSource;
    }

    public final synchronized Producer<CloseableReference<CloseableImage>> getLocalVideoSource() {
        if (localVideoSource == null) {
            // the local video fetch delegate.
            Producer<PooledEncodedImage> fetchDelegate = producerFactory.createContentTask();
            // Unlike toPreparedSource, video passes two components, the watcher and then the
            // loader, to the transform chain.
            Component<PooledEncodedImage> contentWatcher = producerFactory.createContentWatcher();
            Component<PooledEncodedImage> contentLoader = producerFactory.createResolverLoader();
            // result.
            localVideoSource = buildSource(fetchDelegate, new Component[]{contentWatcher, contentLoader});
        }
        return localVideoSource;
    }

    public final synchronized Producer<PooledEncodedImage> getEncodedSource() {
        if (encodedSource == null) {
            // The chain is built in this order: native bridge over the network fetcher, then
            // decodeStream, then the single wrap.
            Producer<PooledEncodedImage> fetchProducer = producerFactory.createNativeBridge(networkFetcher);
            Producer<PooledEncodedImage> memoryCacheTaskSource = decodeStream(fetchProducer);
            // encoded source.
            encodedSource = ProducerFactory.createSingle(memoryCacheTaskSource);
            // branch.
            Producer<PooledEncodedImage> encodedSource = this.encodedSource;
            if (useEncodedCache && !isDownsampling) {
                encodedSource = producerFactory.createStreamSource(encodedSource);
            }
            this.encodedSource = encodedSource;
        }
        return encodedSource;
    }

    public final Producer<CloseableReference<CloseableImage>> toDataSource(
            Producer<CloseableReference<CloseableImage>> producer) {
        // Stages nest in this order: fallback, lookup, filter with the threading policy, then the
        // batcher, which is the outermost stage returned.
        ImageSourceSpec nextProducer = producerFactory.createFallback(producer);
        ImageSpec memoryCacheProducer = producerFactory.createLookup(nextProducer);
        FilteredSource multiplexProducer = producerFactory
                .createFilter(memoryCacheProducer, threadingPolicy);
        return producerFactory.createBatcher(multiplexProducer);
    }

    public final Producer<CloseableReference<CloseableImage>> toPreparedSource(Producer<PooledEncodedImage> producer) {
        // A new resolver loader is created on each call, so each prepared chain gets its own
        // component.
        return buildSource(producer, new Component[]{producerFactory.createResolverLoader()});
    }

    public final Producer<CloseableReference<CloseableImage>> buildSource(Producer<PooledEncodedImage> producer, Component<PooledEncodedImage>[] transforms) {
        // The order is decode stages first, then the transform pairing, then the result wrapping.
        Producer<PooledEncodedImage> nextProducer = decodeStream(producer);
        Producer<PooledEncodedImage> chainProducer = applyTransforms(nextProducer, transforms);
        return toResultSource(chainProducer);
    }

    public final Producer<PooledEncodedImage> applyTransforms(Producer<PooledEncodedImage> nextProducer, Component<PooledEncodedImage>[] transforms) {
        // The main branch is the single wrap, optionally stream-wrapped, then keyed by
        // maxBitmapSize, and createPair pairs the transform chain with it.
        Producer<PooledEncodedImage> singleProducer = ProducerFactory.createSingle(nextProducer);
        Producer<PooledEncodedImage> resizeAndRotateProducer = singleProducer;
        if (!isDownsampling) {
            resizeAndRotateProducer = producerFactory.createStreamSource(resizeAndRotateProducer);
        }
        KeyedProducer thumbnailBranchProducer = producerFactory.createKeyed(maxBitmapSize, resizeAndRotateProducer);
        return ProducerFactory.createPair(buildTransformChain(transforms), thumbnailBranchProducer);
    }

    public final Producer<PooledEncodedImage> buildTransformChain(Component<PooledEncodedImage>[] transforms) {
        CompositeAction thumbnailProducerSequence = producerFactory.createChain(transforms);
        // When downsampling, the chain is returned bare; otherwise it gets a stream stage, in line
        // with the other isDownsampling checks.
        if (isDownsampling) {
            return thumbnailProducerSequence;
        }
        return producerFactory.createStreamSource(thumbnailProducerSequence);
    }

    public final Producer<CloseableReference<CloseableImage>> toResultSource(Producer<PooledEncodedImage> producer) {
        // createRequest turns the encoded producer into the image type before the shared
        // toDataSource wrapping.
        return toDataSource(producerFactory.createRequest(producer));
    }

    public final Producer<PooledEncodedImage> decodeStream(Producer<PooledEncodedImage> producer) {
        // The snapshotter wraps the given producer first, then recovery, then the collector, so
        // the collector is the outermost stage returned.
        DiskCacheProducer diskCacheProducer = producerFactory.createSnapshotter(producer);
        RecoveryHolder recoverableProducer = producerFactory.createRecovery(diskCacheProducer);
        return producerFactory.createCollector(recoverableProducer);
    }
}
