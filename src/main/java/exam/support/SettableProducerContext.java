/*
 * Carries the fixed parameters of one image request, which the getters read, plus a cancellation
 * flag and the callbacks waiting on it. The constructor wraps the given pipeline listener in a
 * ProducerListener that forwards each of the six calls unchanged, with the same arguments.
 * addConsumer and cancel share the callbacks list and isCancelled under the object's lock, and
 * both call onCancelled only after leaving the lock.
 */
package exam.support;

import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.request.ImageRequest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The state of one image request as its stages see it; their log calls go to the request's
 * listener.
 */
public class SettableProducerContext implements ProducerContext {
  public final ImageRequest imageRequest;
  public final String id;
  public final Object callerContext;
  public final ImageRequest.RequestLevel lowestPermittedRequestLevel;
  public final boolean isPrefetch;
  public final boolean isIntermediateResultExpected;
  public final Priority priority;
  /**
   * Guarded by this: addConsumer appends under the lock and cancel copies it, and entries are
   * never removed.
   */
  public final List<Callback> callbacks = new ArrayList<>();
  public final ProducerListener listener;

  public SettableProducerContext(
      ImageRequest imageRequest,
      String id,
      final com.facebook.imagepipeline.producers.ProducerListener producerListener,
      Object callerContext,
      ImageRequest.RequestLevel lowestPermittedRequestLevel,
      boolean isPrefetch,
      boolean isIntermediateResultExpected,
      Priority priority) {
    this.imageRequest = imageRequest;
    this.id = id;
    this.callerContext = callerContext;
    this.lowestPermittedRequestLevel = lowestPermittedRequestLevel;
    this.isPrefetch = isPrefetch;
    this.isIntermediateResultExpected = isIntermediateResultExpected;
    this.priority = priority;
    // Each forwarding method captures producerListener, so stages always reach the listener passed
    // at construction.
    this.listener =
        new ProducerListener() {
          @Override
          public void onProducerFinishWithFailure(
              String requestId, String producerName, Throwable error, Map<String, String> extras) {
            producerListener.onProducerFinishWithFailure(requestId, producerName, error, extras);
          }

          @Override
          public void onProducerFinishWithSuccess(String requestId, String producerName, Map<String, String> extras) {
            producerListener.onProducerFinishWithSuccess(requestId, producerName, extras);
          }

          @Override
          public void onProducerEvent(String requestId, String producerName, String eventName) {
            producerListener.onProducerEvent(requestId, producerName, eventName);
          }

          @Override
          public void onProducerFinishWithCancellation(String requestId, String producerName, Map<String, String> extras) {
            producerListener.onProducerFinishWithCancellation(requestId, producerName, extras);
          }

          @Override
          public boolean requiresExtraMap(String requestId) {
            return producerListener.requiresExtraMap(requestId);
          }

          @Override
          public void onProducerStart(String requestId, String producerName) {
            producerListener.onProducerStart(requestId, producerName);
          }
        };
  }

  /**
   * False until the first cancel; it is set only there and read by addConsumer, both under this
   * object's lock.
   */
  public boolean isCancelled;

  /** A callback added after the request was cancelled is told at once. */
  @Override
  public void addConsumer(Callback callbacks) {
    boolean cancelled;
    synchronized (this) {
      this.callbacks.add(callbacks);
      // Adding and reading the flag in one locked step means each callback is told exactly once:
      // either it is in cancel's copy, or it sees the flag set here.
      cancelled = isCancelled;
    }
    if (cancelled) {
      // Called outside the lock, so a callback that calls back into this context does not run
      // while holding it.
      callbacks.onCancelled();
    }
  }

  /** Tells every callback added so far that the request was cancelled; later calls do nothing. */
  public void cancel() {
    List<Callback> toNotify;
    synchronized (this) {
      if (isCancelled) {
        return;
      }
      isCancelled = true;
      // A copy is taken so the callbacks run after the lock is released, and a consumer added
      // meanwhile does not disturb the loop; that consumer sees the flag instead.
      toNotify = new ArrayList<>(callbacks);
    }
    for (Callback callback : toNotify) {
      callback.onCancelled();
    }
  }

  @Override
  public Object getCallerContext() {
    return callerContext;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public ImageRequest.RequestLevel getLowestLevel() {
    return lowestPermittedRequestLevel;
  }

  @Override
  public ProducerListener getListener() {
    return listener;
  }

  @Override
  public Priority getPriority() {
    return priority;
  }

  @Override
  public ImageRequest getImageRequest() {
    return imageRequest;
  }

  @Override
  public boolean isPrefetch() {
    return isPrefetch;
  }

  @Override
  public boolean isResultExpected() {
    return isIntermediateResultExpected;
  }
}
