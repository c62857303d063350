/*
 * Guards a single run with an atomic state: run and cancel both try to move it out of CREATED, and
 * only the first one succeeds. When it runs, the outcome of produceResult selects the failure path
 * or the success path. On success the listener gets optional extras, the consumer gets the result,
 * and disposeResult always runs afterwards.
 */
package exam.support;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Produces one result on the thread that runs it and hands it to the consumer as the final
 * result; the listener is told of the start and of success, failure or cancellation. It runs at
 * most once, and a cancel only takes effect before it starts.
 */
public abstract class BackgroundTask<T> implements Runnable {
  public static final int STATE_CREATED = 0;
  public static final int STATE_STARTED = 1;
  public static final int STATE_CANCELLED = 2;
  public static final int STATE_FINISHED = 3;
  public static final int STATE_FAILED = 4;

  public final AtomicInteger state = new AtomicInteger(STATE_CREATED);
  public final Consumer<T> consumer;
  public final ProducerListener listener;
  public final String producerName;
  public final String requestId;

  public BackgroundTask(
      Consumer<T> consumer, ProducerListener listener, String producerName, String requestId) {
    this.consumer = consumer;
    this.listener = listener;
    this.producerName = producerName;
    this.requestId = requestId;
    // The start event fires at construction, before the task is ever run.
    listener.onProducerStart(requestId, producerName);
  }

  @Override
  public final void run() {
    // A cancelled or already started task returns here without touching the consumer.
    if (!state.compareAndSet(STATE_CREATED, STATE_STARTED)) {
      return;
    }
    T result;
    try {
      result = produceResult();
    } catch (Exception e) {
      // The state leaves CREATED before anyone is notified, so a concurrent cancel does nothing.
      state.set(STATE_FAILED);
      listener.onProducerFinishWithFailure(requestId, producerName, e, null);
      consumer.onFailure(e);
      return;
    }
    state.set(STATE_FINISHED);
    try {
      listener.onProducerFinishWithSuccess(
          requestId, producerName, listener.requiresExtraMap(requestId) ? getSuccessExtras(result) : null);
      consumer.onNewResult(result, true);
    } finally {
      // The result is disposed even if the listener or the consumer throws.
      disposeResult(result);
    }
  }

  public void cancel() {
    // Once run has moved the state to STARTED this fails, and the task finishes normally.
    if (state.compareAndSet(STATE_CREATED, STATE_CANCELLED)) {
      listener.onProducerFinishWithCancellation(requestId, producerName, null);
      consumer.onCancellation();
    }
  }

  public Map<String, String> getSuccessExtras(T result) {
    return null;
  }

  public void disposeResult(T result) {}

  public abstract T produceResult() throws Exception;
}
