package exam.support;

import android.os.SystemClock;

import com.facebook.common.memory.ByteArrayPool;
import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.common.memory.PooledByteBufferOutputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Network producer.
 */
public class NetworkFetchProducer implements Producer<PooledEncodedImage> {

    public final PooledByteBufferFactory pooledByteBufferFactory;
    public final ByteArrayPool bytePool;
    public final NetworkFetchHelper helper;

    public NetworkFetchProducer(PooledByteBufferFactory pooledByteBufferFactory,
                                ByteArrayPool byteArrayPool,
                                NetworkFetchHelper helper)
    {
        this.pooledByteBufferFactory = pooledByteBufferFactory;
        this.bytePool = byteArrayPool;
        this.helper = helper;
    }

    /**
     * Reports a cancelled request to its listener and its consumer.
     *
     * @param context the request context that was cancelled.
     */
    public final void handleCancellation(final FetchState context) {
        // The listener is told before the consumer, as in handleFailure.
        context.getListener().onProducerFinishWithCancellation(context.getId(), "NetworkFetchProducer", null);
        context.getConsumer().onCancellation();
    }

    /**
     * Retrieves additional metadata about the response.
     *
     * @param context       the request context containing event metadata.
     * @param contentSizeBytes size of the fetched content.
     * @return a {@link Map} of event metadata, or {@code null} if not available.
     */
    public final Map<String, String> getExtraMap(final FetchState context,
                                                 final int contentSizeBytes) {
        // The map is built only when the listener asks for it; otherwise null is passed on to
        // onProducerFinish.
        if (!context.getListener().requiresExtraMap(context.getId())) {
            return null;
        }
        return helper.getExtraMap(context, contentSizeBytes);
    }

    /**
     * Handles a fetch error.
     *
     * @param context the request context related to the error.
     * @param error the exception thrown during fetch.
     */
    public final void handleFailure(final FetchState context, final Throwable error) {
        context.getListener().onProducerFinishWithFailure(context.getId(), "NetworkFetchProducer", error, null);
        context.getConsumer().onFailure(error);
    }

    /**
     * Reads input stream and writes to the output stream.
     *
     * @param context   the request context being fetched.
     * @param inputStream    the input stream from the network response.
     * @param readState  the expected content length, or 0 or less if unknown.
     * @throws IOException if reading fails.
     */
    public final void readStream(final FetchState context,
                                 final InputStream inputStream,
                                 final int readState) throws IOException
    {
        final PooledByteBufferOutputStream outputStream;
        // A positive length sizes the buffer up front; zero or negative means the length is
        // unknown, so the default size is used.
        if (readState > 0) {
            outputStream = pooledByteBufferFactory.newOutputStream(readState);
        } else {
            outputStream = pooledByteBufferFactory.newOutputStream();
        }
        // A 16384-byte chunk borrowed from the pool; the finally block must return it or the pool
        // loses it.
        final byte[] buffer = bytePool.get(16384);
        int bytesRead;

        try {
            // read returns -1 only at end of stream; a zero-length read is skipped and notifies no
            // one.
            while ((bytesRead = inputStream.read(buffer)) >= 0) {
                if (bytesRead > 0) {
                    outputStream.write(buffer, 0, bytesRead);
                    notifyIntermediateResult(outputStream, context);
                    // Progress goes out after every non-empty chunk, while intermediate results
                    // are throttled.
                    float progress = getProgress(outputStream.size(), readState);
                    context.getConsumer().onProgressUpdate(progress);
                }
            }
            // Completion is recorded with the final size before success is reported.
            helper.onFetchCompletion(context, outputStream.size());
            handleSuccess(outputStream, context);
        } finally {
            // Runs on success and on IOException alike; the exception still reaches the caller,
            // and handleFailure is not called here.
            bytePool.release(buffer);
            outputStream.close();
        }
    }

    /**
     * Determines whether intermediate results should be reported.
     *
     * @param context the request context to check.
     * @return {@code true} if intermediate results are enabled.
     */
    public final boolean shouldReportIntermediate(FetchState context) {
        final ImageRequest request = context.getProducerContext().getImageRequest();
        // Non-progressive requests never report intermediate results, and the helper is not asked.
        if (!request.getProgressiveRenderingEnabled()) {
            return false;
        }
        return helper.shouldPropagate(context);
    }

    @Override
    public void produceResults(final Consumer<PooledEncodedImage> consumer,
                          final ProducerContext producerContext)
    {
        // Start is reported before the fetch state is created and the fetch begins.
        producerContext.getListener().onProducerStart(producerContext.getId(), "NetworkFetchProducer");

        final FetchState context = helper.createFetchState(consumer, producerContext);

        // @formatter:off
        helper.fetch(context, new NetworkFetchHelper.FetchCallback() {

            @Override public void onFailure(Throwable t) {
                NetworkFetchProducer.dispatchFailure(NetworkFetchProducer.this, context, t);
            }

            @Override public void onResponse(final InputStream inputStream,
                                             final int length) throws IOException
            {
                NetworkFetchProducer.dispatchResponse(NetworkFetchProducer.this, context, inputStream, length);
            }

            @Override public void onCancellation() {
                NetworkFetchProducer.dispatchCancellation(NetworkFetchProducer.this, context);
            }
        });
        // @formatter:on
    }

    /**
     * Handles the successful fetch.
     *
     * @param outputStream   the written pooled buffer.
     * @param context the associated context.
     */
    public final void handleSuccess(final PooledByteBufferOutputStream outputStream,
                                    final FetchState context)
    {
        // Finish goes to the listener before the final result goes to the consumer.
        final Map<String, String> extraMap = getExtraMap(context, outputStream.size());
        context.getListener().onProducerFinishWithSuccess(context.getId(), "NetworkFetchProducer", extraMap);
        notifyConsumer(outputStream, true, context.getConsumer());
    }

    /**
     * Notifies consumer of intermediate results.
     *
     * @param outputStream     the current data buffer.
     * @param context   the context processing the fetch.
     */
    public final void notifyIntermediateResult(final PooledByteBufferOutputStream outputStream,
                                               final FetchState context)
    {
        final long now = SystemClock.uptimeMillis();
        // At most one intermediate result per 100 ms per context; uptimeMillis is monotonic, so
        // wall-clock changes do not affect the gap.
        if (!shouldReportIntermediate(context) || now - context.getLastIntermediateResultTime() < 100L) {
            return;
        }
        // The time is stamped only when a result is actually sent.
        context.setLastIntermediateResultTime(now);
        context.getListener().onProducerEvent(context.getId(), "NetworkFetchProducer", "intermediate_result");
        notifyConsumer(outputStream, false, context.getConsumer());
    }

    /**
     * Pushes a result to the consumer.
     *
     * @param outputStream     the buffer containing the fetched data.
     * @param isLast    {@code true} if this is the final result.
     * @param consumer the consumer receiving the encoded image.
     */
    public final void notifyConsumer(final PooledByteBufferOutputStream outputStream,
                                     final boolean isLast,
                                     final Consumer<PooledEncodedImage> consumer)
    {
        final CloseableReference reference =
                CloseableReference.of(outputStream.toByteBuffer());
        PooledEncodedImage encodedImage = null;
        try {
            encodedImage = new PooledEncodedImage(reference);
            encodedImage.parseMetaData();
            consumer.onNewResult(encodedImage, isLast);
        } finally {
            // Both are released as soon as onNewResult returns or throws.
            PooledEncodedImage.closeSafely(encodedImage);
            CloseableReference.closeSafely(reference);
        }
    }

    /**
     * Forwards a fetch failure to the given producer.
     */
    public static void dispatchFailure(NetworkFetchProducer producer, FetchState context, Throwable error) {
        producer.handleFailure(context, error);
    }

    /**
     * Forwards a network response to the given producer.
     */
    public static void dispatchResponse(NetworkFetchProducer producer, FetchState context,
                                        InputStream inputStream, int length) throws IOException {
        producer.readStream(context, inputStream, length);
    }

    /**
     * Forwards a cancellation to the given producer.
     */
    public static void dispatchCancellation(NetworkFetchProducer producer, FetchState context) {
        producer.handleCancellation(context);
    }

    /**
     * Calculates progress.
     *
     * @param currentSize  bytes read so far.
     * @param totalSize the expected size, or 0 or less if unknown.
     * @return progress fraction.
     */
    public static float getProgress(final int currentSize,
                                    final int totalSize)
    {
        if (totalSize > 0) {
            // Known size gives a plain fraction: 8000 of 32000 bytes gives 0.25.
            return 1f * currentSize / totalSize;
        }
        // Unknown size rises toward 1 without reaching it: 50000 bytes gives about 0.63, and
        // 150000 gives about 0.95.
        return 1.0F - (float) Math.exp(-currentSize / 50000D);
    }
}
