/*
 * Supplies the image pipeline's stages. The two static combinators here wrap other producers, and
 * the abstract creators build stages whose parameter types show how they chain: createFallback
 * feeds createLookup, then createFilter, then createBatcher, and createSnapshotter feeds
 * createRecovery, then createCollector. Both combinators pass the same ProducerContext through, so
 * every stage of a request shares one state.
 */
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
  static Producer<PooledEncodedImage> createSingle(final Producer<PooledEncodedImage> input) {
    // Nothing starts until produceResults is called, and each call wraps the given consumer and
    // starts input with it.
    return new Producer<PooledEncodedImage>() {
      @Override
      public void produceResults(Consumer<PooledEncodedImage> consumer, ProducerContext context) {
        input.produceResults(
            new DelegatingConsumer<PooledEncodedImage, PooledEncodedImage>(consumer) {
              @Override
              public void onNewResultImpl(PooledEncodedImage newResult, boolean isLast) {
                // Null results are forwarded unparsed, with the same isLast flag.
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
  static Producer<PooledEncodedImage> createPair(
      final Producer<PooledEncodedImage> first, final Producer<PooledEncodedImage> second) {
    return new Producer<PooledEncodedImage>() {
      @Override
      public void produceResults(Consumer<PooledEncodedImage> consumer, final ProducerContext context) {
        first.produceResults(
            new DelegatingConsumer<PooledEncodedImage, PooledEncodedImage>(consumer) {
              @Override
              public void onNewResultImpl(PooledEncodedImage newResult, boolean isLast) {
                // isImageBigEnough is called for every result, including null, against the
                // request's resize options.
                ImageRequest request = context.getImageRequest();
                boolean isGoodEnough =
                    ThumbnailSizeChecker.isImageBigEnough(newResult, request.getResizeOptions());
                // An intermediate result that fails the check is dropped, and second is not
                // started for it.
                if (newResult != null && isGoodEnough) {
                  getConsumer().onNewResult(newResult, isLast);
                }
                // Only a final result that fails the size check starts second, which is given the
                // downstream consumer itself, so its results skip this check. Example: a small
                // intermediate then a big final delivers just the big one, while a small final
                // hands the request over to second.
                if (isLast && !isGoodEnough) {
                  second.produceResults(getConsumer(), context);
                }
              }

              @Override
              public void onFailure(Throwable t) {
                // The failure from first is not passed on; the request is retried through second
                // with the same consumer and context.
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

  Producer<PooledEncodedImage> createAssetLoader();

  Producer<PooledEncodedImage> createHolder();

  Producer<PooledEncodedImage> createAssetFetcher();

  Producer<PooledEncodedImage> createStreamSource(Producer<PooledEncodedImage> input);

  Producer<PooledEncodedImage> createResourceLoader();

  Producer<PooledEncodedImage> createContentTask();

  Component<PooledEncodedImage> createContentWatcher();

  Component<PooledEncodedImage> createResolverLoader();

  Producer<PooledEncodedImage> createNativeBridge(NetworkFetchHelper fetcher);

  ImageSourceSpec createFallback(Producer<CloseableReference<CloseableImage>> input);

  ImageSpec createLookup(ImageSourceSpec input);

  FilteredSource createFilter(ImageSpec input, ThreadHandoffProducerQueue queue);

  Producer<CloseableReference<CloseableImage>> createBatcher(FilteredSource input);

  KeyedProducer createKeyed(int maxSimultaneousRequests, Producer<PooledEncodedImage> input);

  CompositeAction createChain(Component<PooledEncodedImage>[] thumbnailProducers);

  Producer<CloseableReference<CloseableImage>> createRequest(Producer<PooledEncodedImage> input);

  DiskCacheProducer createSnapshotter(Producer<PooledEncodedImage> input);

  RecoveryHolder createRecovery(DiskCacheProducer input);

  Producer<PooledEncodedImage> createCollector(RecoveryHolder input);
}
