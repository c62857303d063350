package exam.support;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.producers.ThreadHandoffProducerQueue;
import com.facebook.imagepipeline.producers.ThumbnailSizeChecker;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Makes the stages that {@link UriRouter} chains into the source of each kind of image request.
 */
public interface ContentResolver {

  /** Parses the size, rotation and format of each encoded image before passing it on. */
  static Subscriber<DraweeSpec> createSingle(final Subscriber<DraweeSpec> input) {
    return new Subscriber<DraweeSpec>() {
      @Override
      public void subscribe(Consumer<DraweeSpec> consumer, RequestContext2 context) {
        input.subscribe(
            new DelegatingConsumer<DraweeSpec, DraweeSpec>(consumer) {
              @Override
              public void onNewResultImpl(DraweeSpec newResult, boolean isLast) {
                // Null results are passed on without parsing.
                if (newResult != null) {
                  newResult.parseMetaData();
                }
                getConsumer().onNewResult(newResult, isLast);
              }
            },
            context);
      }
    };
  }

  /**
   * Takes the first source's images while they are big enough for the request; when its final
   * image is missing or too small, or it fails, the second source serves the request.
   */
  static Subscriber<DraweeSpec> createPair(
      final Subscriber<DraweeSpec> first, final Subscriber<DraweeSpec> second) {
    return new Subscriber<DraweeSpec>() {
      @Override
      public void subscribe(Consumer<DraweeSpec> consumer, final RequestContext2 context) {
        first.subscribe(
            new DelegatingConsumer<DraweeSpec, DraweeSpec>(consumer) {
              @Override
              public void onNewResultImpl(DraweeSpec newResult, boolean isLast) {
                ImageRequest request = context.getImageRequest();
                boolean isGoodEnough =
                    ThumbnailSizeChecker.isImageBigEnough(newResult, request.getResizeOptions());
                // Too-small images are dropped, not passed on.
                if (newResult != null && isGoodEnough) {
                  getConsumer().onNewResult(newResult, isLast);
                }
                // Only the final result decides the fallback. Earlier results of the first source
                // may already have reached the consumer.
                if (isLast && !isGoodEnough) {
                  // The second source gets the caller's consumer directly, so its results and
                  // failure go straight through.
                  second.subscribe(getConsumer(), context);
                }
              }

              @Override
              public void onFailure(Throwable t) {
                // The first source's failure is not reported; the second source's outcome is.
                second.subscribe(getConsumer(), context);
              }
            },
            context);
      }
    };
  }

  /**
   * Each factory builds one stage around the input stage it is given.
   */
  ResultHandler createResultHandler(Subscriber<CloseableReference<CloseableImage>> input);

  PostprocessedBitmapMemoryCacheProducer createPublisher(ResultHandler input);

  Subscriber<CloseableReference<CloseableImage>> createImporter();

  Subscriber<DraweeSpec> createAssetLoader();

  Subscriber<DraweeSpec> createHolder();

  Subscriber<DraweeSpec> createAssetFetcher();

  Subscriber<DraweeSpec> createStreamSource(Subscriber<DraweeSpec> input);

  Subscriber<DraweeSpec> createResourceLoader();

  Subscriber<DraweeSpec> createContentTask();

  Component<DraweeSpec> createContentWatcher();

  Component<DraweeSpec> createResolverLoader();

  Subscriber<DraweeSpec> createNativeBridge(NetworkFetchHelper fetcher);

  ImageSourceSpec createFallback(Subscriber<CloseableReference<CloseableImage>> input);

  ImageSpec createLookup(ImageSourceSpec input);

  FilteredSource createFilter(ImageSpec input, ThreadHandoffProducerQueue queue);

  Subscriber<CloseableReference<CloseableImage>> createBatcher(FilteredSource input);

  KeyedProducer createKeyed(int maxSimultaneousRequests, Subscriber<DraweeSpec> input);

  CompositeAction createChain(Component<DraweeSpec>[] thumbnailProducers);

  Subscriber<CloseableReference<CloseableImage>> createRequest(Subscriber<DraweeSpec> input);

  DiskCacheProducer createSnapshotter(Subscriber<DraweeSpec> input);

  RecoveryHolder createRecovery(DiskCacheProducer input);

  Subscriber<DraweeSpec> createCollector(RecoveryHolder input);
}
