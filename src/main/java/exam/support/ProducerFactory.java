package exam.support;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.producers.ThreadHandoffProducerQueue;
import com.facebook.imagepipeline.producers.ThumbnailSizeChecker;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Makes the stages that {@link UriRouter} chains into the source of each kind of image request.
 */
public interface ProducerFactory {

  /** Parses the size, rotation and format of each encoded image before passing it on. */
  static Producer<DraweeSpec> createSingle(final Producer<DraweeSpec> input) {
    return new Producer<DraweeSpec>() {
      @Override
      public void produceResults(Consumer<DraweeSpec> consumer, ProducerContext context) {
        input.produceResults(
            new DelegatingConsumer<DraweeSpec, DraweeSpec>(consumer) {
              @Override
              public void onNewResultImpl(DraweeSpec newResult, boolean isLast) {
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
  static Producer<DraweeSpec> createPair(
      final Producer<DraweeSpec> first, final Producer<DraweeSpec> second) {
    return new Producer<DraweeSpec>() {
      @Override
      public void produceResults(Consumer<DraweeSpec> consumer, final ProducerContext context) {
        first.produceResults(
            new DelegatingConsumer<DraweeSpec, DraweeSpec>(consumer) {
              @Override
              public void onNewResultImpl(DraweeSpec newResult, boolean isLast) {
                ImageRequest request = context.getImageRequest();
                boolean isGoodEnough =
                    ThumbnailSizeChecker.isImageBigEnough(newResult, request.getResizeOptions());
                if (newResult != null && isGoodEnough) {
                  getConsumer().onNewResult(newResult, isLast);
                }
                if (isLast && !isGoodEnough) {
                  second.produceResults(getConsumer(), context);
                }
              }

              @Override
              public void onFailure(Throwable t) {
                second.produceResults(getConsumer(), context);
              }
            },
            context);
      }
    };
  }

  ResultHandler createResultHandler(Producer<CloseableReference<CloseableImage>> input);

  PostprocessedBitmapMemoryCacheProducer createPublisher(ResultHandler input);

  Producer<CloseableReference<CloseableImage>> createImporter();

  Producer<DraweeSpec> createAssetLoader();

  Producer<DraweeSpec> createHolder();

  Producer<DraweeSpec> createAssetFetcher();

  Producer<DraweeSpec> createStreamSource(Producer<DraweeSpec> input);

  Producer<DraweeSpec> createResourceLoader();

  Producer<DraweeSpec> createContentTask();

  Component<DraweeSpec> createContentWatcher();

  Component<DraweeSpec> createResolverLoader();

  Producer<DraweeSpec> createNativeBridge(NetworkFetchHelper fetcher);

  ImageSourceSpec createFallback(Producer<CloseableReference<CloseableImage>> input);

  ImageSpec createLookup(ImageSourceSpec input);

  FilteredSource createFilter(ImageSpec input, ThreadHandoffProducerQueue queue);

  Producer<CloseableReference<CloseableImage>> createBatcher(FilteredSource input);

  KeyedProducer createKeyed(int maxSimultaneousRequests, Producer<DraweeSpec> input);

  CompositeAction createChain(Component<DraweeSpec>[] thumbnailProducers);

  Producer<CloseableReference<CloseableImage>> createRequest(Producer<DraweeSpec> input);

  DiskCacheProducer createSnapshotter(Producer<DraweeSpec> input);

  RecoveryHolder createRecovery(DiskCacheProducer input);

  Producer<DraweeSpec> createCollector(RecoveryHolder input);
}
