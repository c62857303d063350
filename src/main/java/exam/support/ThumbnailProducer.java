/*
 * Produces video thumbnails for image requests on a background executor. produceResults wraps the
 * work in a BackgroundTask that reads the request's source path, picks a thumbnail size from the
 * preferred dimensions and decodes a frame. The result is wrapped as a closeable bitmap. A
 * cancellation callback on the request context cancels the task, and the task reports its outcome
 * to the consumer and listener under the producer name.
 */
package exam.support;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.facebook.common.internal.ImmutableMap;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.Map;
import java.util.concurrent.Executor;

public class ThumbnailProducer implements Producer<CloseableReference<CloseableImage>> {
    public final Executor executor;

    public ThumbnailProducer(
            Executor executor) {
        this.executor = executor;
    }

    @Override
    public void produceResults(
            final Consumer<CloseableReference<CloseableImage>> consumer,
            final ProducerContext requestContext) {
        final ProducerListener listener = requestContext.getListener();
        final String requestId = requestContext.getId();
        final ImageRequest imageRequest = requestContext.getImageRequest();
        // The task supplies the result, the success extras and the cleanup for any result that is
        // not delivered.
        final BackgroundTask<CloseableReference<CloseableImage>> backgroundThreadFuture = new BackgroundTask<CloseableReference<CloseableImage>>(
                consumer,
                listener,
                "VideoThumbnailProducer",
                requestId) {

            @Override
            public Map<String, String> getSuccessExtras(CloseableReference<CloseableImage> result) {
                // The extras record whether a bitmap was made, so a null result still counts as
                // success with createdThumbnail false.
                return ImmutableMap.of(
                        "createdThumbnail", String.valueOf(result != null));
            }

            @Override
            public void disposeResult(CloseableReference<CloseableImage> result) {
                // Closes the reference, which frees the wrapped bitmap once no other reference
                // holds it.
                CloseableReference.closeSafely(result);
            }

            @Override
            public CloseableReference<CloseableImage> produceResult() throws Exception {
                // Only the URI's path component is passed on, because createVideoThumbnail takes a
                // file path.
                final String path = imageRequest.getSourceUri().getPath();
                final int kind = getThumbnailKind(imageRequest);
                final Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, kind);
                if (bitmap == null) {
                    // A frame that cannot be decoded gives a null result rather than an error.
                    return null;
                }
                // The bitmap is released through SimpleBitmapReleaser when closed, and it is
                // marked full quality with rotation 0.
                return CloseableReference.of(new CloseableStaticBitmap(bitmap, SimpleBitmapReleaser.getInstance(), ImmutableQualityInfo.FULL_QUALITY, 0));
            }
        };

        // Registered before the task starts, so a cancelled request stops the pending work.
        requestContext.addConsumer(
                new Callback() {
                    @Override
                    public void onCancelled() {
                        backgroundThreadFuture.cancel();
                    }
                });
        // Decoding runs on the executor, so produceResults returns right away.
        this.executor.execute(backgroundThreadFuture);
    }

    public static int getThumbnailKind(ImageRequest imageRequest) {
        return selectThumbnailKind(imageRequest);
    }

    // Small requests (up to 96 px each side) get the micro thumbnail.
    public static int selectThumbnailKind(ImageRequest imageRequest) {
        // Both sides must fit: a request of 96 by 200 gets MINI_KIND, while one of 80 by 96 gets
        // MICRO_KIND.
        return imageRequest.getPreferredWidth() <= 96 && imageRequest.getPreferredHeight() <= 96
                ? MediaStore.Images.Thumbnails.MICRO_KIND
                : MediaStore.Images.Thumbnails.MINI_KIND;
    }

}
