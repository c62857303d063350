/*
 * Collects options for one image load into an ImageView and turns them into a Request submitted to
 * the ImageLoader. intoCallback runs on the main thread. With no source it only shows the
 * placeholder, with fit it waits for the view to be measured, and then it tries the memory cache
 * before queueing an ImageAction. createRequest stamps each request with a process-wide id and a
 * start time and keeps both across any transformation the loader applies.
 */
package exam.support;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.util.concurrent.atomic.AtomicInteger;

public class RequestCreator {
  /**
   * Shared by all creators, so every built request gets a distinct id.
   */
  public static final AtomicInteger nextId = new AtomicInteger();

  public final ImageLoader picasso;
  public final Request.Builder requestBuilder;

  public boolean fit;
  /**
   * True by default; placeholder() throws once it has been turned off.
   */
  public boolean usePlaceholder = true;
  public int errorResId;
  public Drawable errorDrawable;
  public int placeholderResId;
  public Drawable placeholderDrawable;
  public boolean noFade;
  public Object tag;
  public int networkPolicy;
  public int memoryPolicy;

  /**
   * Fails at once on a shut-down loader so no request is built against it; the builder takes the
   * loader's default bitmap config.
   */
  public RequestCreator(ImageLoader picasso, Uri uri, int resourceId) {
    if (picasso.shutdown) {
      throw new IllegalStateException(
          "Picasso instance already shut down. Cannot submit new requests.");
    }
    this.picasso = picasso;
    this.requestBuilder = new Request.Builder(uri, resourceId, picasso.defaultBitmapConfig);
  }
  public void intoCallback(
      ImageView target, Callback callback) {
    // Taken first so the request's timestamp marks when this call began.
    long started = System.nanoTime();
    Utils.checkMain();
    if (target == null) {
      throw new IllegalArgumentException("Target must not be null.");
    }
    // Without a URI or resource there is nothing to load, so any earlier request on this view is
    // cancelled and only the placeholder is shown.
    if (!requestBuilder.hasSource()) {
      picasso.cancelRequest(target);
      if (usePlaceholder) {
        ImageSetter.setPlaceholder(target, resolvePlaceholder());
      }
      return;
    }
    if (fit) {
      if (requestBuilder.hasResize()) {
        throw new IllegalStateException("Fit cannot be used with resize.");
      }
      int width = target.getWidth();
      int height = target.getHeight();
      // A view not yet laid out reports 0, so the load is deferred with a RetryCallback instead of
      // being resized to zero.
      if (width == 0 || height == 0) {
        if (usePlaceholder) {
          ImageSetter.setPlaceholder(target, resolvePlaceholder());
        }
        picasso.enqueueDeferred(target, new RetryCallback(this ,target,callback));
        return;
      }
      // For a measured 200×100 view this resizes the request to 200×100 before it is built.
      requestBuilder.resize(width, height);
    }
    Request request = createRequest(started);
    String requestKey = Utils.getLogKey(request);
    // On a cache hit the bitmap is set at once and no action is queued; any pending request for
    // the view is cancelled first so it cannot overwrite this result.
    if (MemoryPolicy.shouldReadFromMemoryCache(memoryPolicy)) {
      Bitmap bitmap = picasso.getCachedBitmap(requestKey);
      if (bitmap != null) {
        picasso.cancelRequest(target);
        ImageSetter.setBitmap(target, picasso.context, bitmap, ImageLoader.LoadedFrom.MEMORY, noFade,
            picasso.debugIndicators);
        if (picasso.loggingEnabled) {
          Utils.log("Main", "completed", request.getLogId(), "from " + ImageLoader.LoadedFrom.MEMORY);
        }
        if (callback != null) {
          callback.onSuccess();
        }
        return;
      }
    }
    // Reached only on a cache miss, so the placeholder shows while the queued action loads.
    if (usePlaceholder) {
      ImageSetter.setPlaceholder(target, resolvePlaceholder());
    }
    ImageAction action =
        new ImageAction(picasso, target, request, memoryPolicy, networkPolicy, errorResId,
                errorDrawable, requestKey, tag, callback, noFade);
    picasso.submit(action);
  }
  /**
   * Rejects 0 and a placeholder drawable already set; once usePlaceholder is false no placeholder
   * may be set at all.
   */
  public RequestCreator placeholder(int placeholderResId) {
    if (!usePlaceholder) {
      throw new IllegalStateException("Already explicitly declared as no placeholder.");
    }
    if (placeholderResId == 0) {
      throw new IllegalArgumentException("Placeholder image resource invalid.");
    }
    if (placeholderDrawable != null) {
      throw new IllegalStateException("Placeholder image already set.");
    }
    this.placeholderResId = placeholderResId;
    return this;
  }

  /**
   * Same rules as for the placeholder: 0 and an error drawable already set are refused.
   */
  public RequestCreator error(int errorResId) {
    if (errorResId == 0) {
      throw new IllegalArgumentException("Error image resource invalid.");
    }
    if (errorDrawable != null) {
      throw new IllegalStateException("Error image already set.");
    }
    this.errorResId = errorResId;
    return this;
  }
  public final Request createRequest(long started) {
    // getAndIncrement keeps ids unique even when creators on different threads build requests at
    // the same time.
    int id = nextId.getAndIncrement();

    Request request = requestBuilder.build();
    request.id = id;
    request.timestamp = started;

    boolean loggingEnabled = picasso.loggingEnabled;
    if (loggingEnabled) {
      Utils.log("Main", "created", request.getLogId(), request.toString());
    }

    Request transformed = picasso.transformRequest(request);
    // Reference comparison: only a new object from transformRequest needs the id and timestamp
    // copied, because one returned unchanged already has them.
    if (transformed != request) {
      // If the request was changed, copy over the id and timestamp from the original.
      transformed.id = id;
      transformed.timestamp = started;

      if (loggingEnabled) {
        Utils.log("Main", "changed", transformed.getLogName(), "into " + transformed);
      }
    }

    return transformed;
  }

  public final Drawable resolvePlaceholder() {
    // A resource id takes precedence over a drawable; with neither set this returns null.
    if (placeholderResId != 0) {
      return picasso.context.getDrawable(placeholderResId);
    }
    return placeholderDrawable;
  }
  public RequestCreator clearTag() {
    tag = null;
    return this;
  }
  public RequestCreator resize(int targetWidth, int targetHeight) {
    requestBuilder.resize(targetWidth, targetHeight);
    return this;
  }
  /**
   * Only clears the flag; a size already set through resize stays.
   */
  public RequestCreator unfit() {
    fit = false;
    return this;
  }
  public void into(ImageView target) {
    // Same as intoCallback with no callback, so no callback is called on success or failure.
    intoCallback(target, null);
  }
}
