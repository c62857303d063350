/*
 * Lazily builds and memoizes an image-loading object graph from one ImagePipelineConfig: each
 * getter creates its component on first call from config values and other getters, stores it in a
 * field and returns that field afterwards. Dependencies resolve by call chain, e.g.
 * getImageDecoderFactory needs getBitmapFactory, which needs getProducerFactory, which needs
 * getImagePipeline, the memory and disk caches and the platform bitmap factory. One static
 * instance is installed by initialize or setInstance and read by getInstance.
 */
package exam.support;

import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import android.content.Context;

public class ImagePipelineFactory {
    /**
     * Static instance installed by setInstance or initialize; getInstance refuses to hand it out
     * while it is still null.
     */
    public static ImagePipelineFactory instance = null;
    public UriRouter bitmapProducerFactory;
    public ImagePipelineRunner imageDecoderFactory;
    public final ImagePipelineConfig config;
    public ImagePipelineBuilder imagePipeline;
    public ProducerRegistry producerFactory;
    /**
     * Built once in the constructor around the config's background executor and handed to both the
     * UriRouter and the ImagePipelineRunner.
     */
    public final ExecutorQueue threadPoolQueue;

    public PlatformBitmapFactory platformBitmapFactory;
    public PooledByteBufferFactory pooledByteBufferFactory;
    public AnimatedFactory animatedFactory;


    /**
     * Small and main file caches, each created by the config's file cache factory from its own
     * disk cache config.
     */
    public FileCache smallFileCache;
    public FileCache mainFileCache;


    /**
     * Buffered disk caches over mainFileCache and smallFileCache respectively, both using the
     * config's disk read and write executors and stats tracker.
     */
    public BufferedDiskCache bitmapCache;
    public BufferedDiskCache smallImageDiskCache;


    /**
     * encodedMemoryCache wraps bitmapMemoryCache and encodedSmallCache wraps encodedBitmapCache;
     * each wrapper's getter creates the underlying Source first and adds the stats tracker.
     */
    public MemoryCache<CacheKey2, Image> encodedMemoryCache;

    public MemoryCache<CacheKey2, Response> encodedSmallCache;

    public Source<CacheKey2, Response> encodedBitmapCache;


    public Source<CacheKey2, Image> bitmapMemoryCache;

    /**
     * Only the config and the executor queue are built eagerly; the config must be non-null, and
     * every other field stays null until its getter runs.
     */
    public ImagePipelineFactory(ImagePipelineConfig imagePipelineConfig) {
        this.config = StringNormalizer.checkNotNull(imagePipelineConfig);
        this.threadPoolQueue = new ExecutorQueue(imagePipelineConfig.getExecutors().forBackgroundTasks());
    }

    /**
     * The context's pool size is passed twice, to the PoolingProducer and to its
     * SynchronizedBoundedQueue, e.g. a pool size of 16 reaches both.
     */
    public static PooledByteBufferFactory createPooledFactory(ProducerContext producerContext, boolean memoryFileEnabled, boolean webpSupportEnabled) {
        int poolSize = producerContext.getPoolSize();
        return new PoolingProducer(producerContext.getMemoryPool(), poolSize, new SynchronizedBoundedQueue(poolSize));
    }

    public Source<CacheKey2, Response> getEncodedBitmapCache() {
        if (this.encodedBitmapCache == null) {
            this.encodedBitmapCache = BitmapCacheFactory.create(this.config.getEncodedCacheParams(), this.config.getCacheTrimStrategy());
        }
        return this.encodedBitmapCache;
    }

    public final BufferedDiskCache getBitmapCache() {
        if (this.bitmapCache == null) {
            this.bitmapCache = new BufferedDiskCache(getMainFileCache(), this.config.getProducerContext().getByteBufferFactory(), this.config.getProducerContext().getByteStreams(), this.config.getExecutors().forDiskRead(), this.config.getExecutors().forDiskWrite(), this.config.getCacheStatsTracker());
        }
        return this.bitmapCache;
    }

    public FileCache getMainFileCache() {
        if (this.mainFileCache == null) {
            ComponentRequest request = config.getMainDiskCacheConfig();
            this.mainFileCache = this.config.getFileCacheFactory().create(request);
        }
        return this.mainFileCache;
    }

    /**
     * Calls getPooledByteBufferFactory first, so that factory exists once the platform bitmap
     * factory does; the bitmap factory itself is a LocalFetcher over the memory pool.
     */
    public PlatformBitmapFactory getPlatformBitmapFactory() {
        if (this.platformBitmapFactory == null) {
            this.platformBitmapFactory = createThreadedFetcher(this.config.getProducerContext(), getPooledByteBufferFactory());
        }
        return this.platformBitmapFactory;
    }

    public MemoryCache<CacheKey2, Response> getEncodedSmallCache() {
        if (this.encodedSmallCache == null) {
            this.encodedSmallCache = EncodedMemoryCacheFactory.create(getEncodedBitmapCache(), this.config.getCacheStatsTracker());
        }
        return this.encodedSmallCache;
    }

    public PooledByteBufferFactory getPooledByteBufferFactory() {
        if (this.pooledByteBufferFactory == null) {
            this.pooledByteBufferFactory = createPooledFactory(this.config.getProducerContext(), this.config.isMemoryFileEnabled(), this.config.getExperiments().isWebpSupportEnabled());
        }
        return this.pooledByteBufferFactory;
    }

    public AnimatedFactory getAnimatedFactory() {
        if (this.animatedFactory == null) {
            this.animatedFactory = AnimatedFactoryProvider.createAnimatedFactory(getPlatformBitmapFactory(), this.config.getExecutors());
        }
        return this.animatedFactory;
    }

    /**
     * A pipeline builder supplied by the config takes precedence; otherwise one is built from the
     * animated image factory (null when getAnimatedFactory returns null), the pooled byte buffer
     * factory and the decoder config. Either way the choice is fixed after the first call.
     */
    public final ImagePipelineBuilder getImagePipeline() {
        if (this.imagePipeline == null) {
            if (this.config.getPipelineBuilder() != null) {
                this.imagePipeline = this.config.getPipelineBuilder();
            } else {
                DataFetcher dataFetcher;
                if (getAnimatedFactory() != null) {
                    dataFetcher = getAnimatedFactory().getAnimatedImageFactory();
                } else {
                    dataFetcher = null;
                }
                this.imagePipeline = new ImagePipelineBuilder(dataFetcher, getPooledByteBufferFactory(), this.config.getDecoderConfig());
            }
        }
        return this.imagePipeline;
    }

    public FileCache getSmallFileCache() {
        if (this.smallFileCache == null) {
            ComponentRequest request = config.getSmallDiskCacheConfig();
            this.smallFileCache = this.config.getFileCacheFactory().create(request);
        }
        return this.smallFileCache;
    }

    public Source<CacheKey2, Image> getBitmapMemoryCache() {
        if (this.bitmapMemoryCache == null) {
            this.bitmapMemoryCache = QueryBuilder.create(this.config.getBitmapCacheParams(), this.config.getCacheTrimStrategy());
        }
        return this.bitmapMemoryCache;
    }

    /**
     * Largest fan-out here: the first call forces creation of the pipeline builder, both encoded
     * memory caches, both buffered disk caches and the platform bitmap factory, and passes the
     * prepare-to-draw byte bounds from the experiments.
     */
    public final ProducerRegistry getProducerFactory() {
        if (this.producerFactory == null) {
            this.producerFactory = new ProducerRegistry(this.config.getContext(), this.config.getProducerContext().getByteArrayPool(), getImagePipeline(), this.config.getProgressiveConfig(), this.config.isDownsampleEnabled(), this.config.isResizeAndRotateEnabled(), this.config.getExecutors(), this.config.getProducerContext().getByteBufferFactory(), getEncodedMemoryCache(), getEncodedSmallCache(), getBitmapCache(), getSmallImageDiskCache(), this.config.getCacheKeyFactory(), getPlatformBitmapFactory(), this.config.getExperiments().getPrepareToDrawMinBytes(), this.config.getExperiments().getPrepareToDrawMaxBytes());
        }
        return this.producerFactory;
    }

    /**
     * First call builds the UriRouter and, through it, the producer registry, then receives the
     * same memory and disk cache objects that registry got, since each getter returns its cached
     * field.
     */
    public ImagePipelineRunner getImageDecoderFactory() {
        if (this.imageDecoderFactory == null) {
            this.imageDecoderFactory = new ImagePipelineRunner(getBitmapFactory(), this.config.getRequestListeners(), this.config.getPrefetchEnabledSupplier(), getEncodedMemoryCache(), getEncodedSmallCache(), getBitmapCache(), getSmallImageDiskCache(), this.config.getCacheKeyFactory(), this.threadPoolQueue);
        }
        return this.imageDecoderFactory;
    }

    /**
     * Router over the producer registry and the config's network fetcher, carrying the
     * resize/rotate, downsample, WebP and prepare-to-draw flags plus the shared executor queue.
     */
    public final UriRouter getBitmapFactory() {
        if (this.bitmapProducerFactory == null) {
            this.bitmapProducerFactory = new UriRouter(getProducerFactory(), this.config.getNetworkFetcher(), this.config.isResizeAndRotateEnabled(), this.config.isDownsampleEnabled(), this.config.getExperiments().isWebpSupportEnabled(), this.threadPoolQueue, this.config.getExperiments().isPrepareToDrawEnabled());
        }
        return this.bitmapProducerFactory;
    }

    public MemoryCache<CacheKey2, Image> getEncodedMemoryCache() {
        if (this.encodedMemoryCache == null) {
            this.encodedMemoryCache = EncodedMemoryCacheFactory.create(getBitmapMemoryCache(), this.config.getCacheStatsTracker());
        }
        return this.encodedMemoryCache;
    }

    public final BufferedDiskCache getSmallImageDiskCache() {
        if (this.smallImageDiskCache == null) {
            this.smallImageDiskCache = new BufferedDiskCache(getSmallFileCache(), this.config.getProducerContext().getByteBufferFactory(), this.config.getProducerContext().getByteStreams(), this.config.getExecutors().forDiskRead(), this.config.getExecutors().forDiskWrite(), this.config.getCacheStatsTracker());
        }
        return this.smallImageDiskCache;
    }

    /**
     * Guards the instance with requireNonNull and the "not initialized" message, so callers must
     * run initialize or setInstance first.
     */
    public static ImagePipelineFactory getInstance() {
        return StringNormalizer.requireNonNull(instance, "ImagePipelineFactory was not initialized!");
    }

    public static PlatformBitmapFactory createThreadedFetcher(ProducerContext producerContext, PooledByteBufferFactory pooledByteBufferFactory) {
        return new LocalFetcher(producerContext.getMemoryPool());
    }

    /**
     * Builds a default config from the Android context and installs it as the instance.
     */
    public static void initialize(Context context) {
        ImagePipelineFactory.setInstance(ImagePipelineConfig.newBuilder(context).build());
    }

    /**
     * Replaces the instance on every call; components cached by a previous instance are not
     * carried over and get built again on demand.
     */
    public static void setInstance(ImagePipelineConfig imagePipelineConfig) {
        instance = new ImagePipelineFactory(imagePipelineConfig);
    }
}
