/*
 * Tracks the changing state of one pipeline request (paused, cancelled, priority, finished) and
 * the callbacks registered on it. Each state change runs under the object's monitor and, only when
 * the value actually changes, returns a snapshot of the listeners. A null return means nothing
 * changed, and every static notify helper ignores null, so a setter's result can be handed
 * straight to one, and the callbacks then run after the monitor is released.
 */
package exam.support;

import com.facebook.imagepipeline.common.Priority;

import java.util.ArrayList;
import java.util.List;

public class PendingRequest implements Cancellable {
  public final Pipeline pipeline;
  public final String requestId;
  public final Target target;
  public final Object tag;
  public final List<Callback> listeners;
  public final Pipeline.Listener listener;

  public boolean finished;
  public Priority priority;
  public boolean paused;
  public boolean cancelled;

  public PendingRequest(
      Pipeline pipeline,
      String requestId,
      Target target,
      Object tag,
      Pipeline.Listener listenerType,
      boolean paused,
      boolean cancelled,
      Priority priority) {
    this.pipeline = pipeline;
    this.requestId = requestId;
    this.target = target;
    this.tag = tag;
    this.listener = listenerType;
    this.paused = paused;
    this.priority = priority;
    this.cancelled = cancelled;
    finished = false;
    listeners = new ArrayList<>();
  }

  public static void notifyCancelled(List<Callback> callbacks) {
    if (callbacks == null) {
      return;
    }
    for (Callback callback : callbacks) {
      callback.onCancelled();
    }
  }

  public static void notifyFinished(List<Callback> callbacks) {
    if (callbacks == null) {
      return;
    }
    for (Callback callback : callbacks) {
      callback.onFinished();
    }
  }

  public static void notifyPaused(List<Callback> callbacks) {
    if (callbacks == null) {
      return;
    }
    for (Callback callback : callbacks) {
      callback.onPaused();
    }
  }

  public static void notifyResumed(List<Callback> callbacks) {
    if (callbacks == null) {
      return;
    }
    for (Callback callback : callbacks) {
      callback.onResumed();
    }
  }

  /**
   * Returns null when the flag already has this value, so a repeated cancel notifies nobody;
   * otherwise it returns a copy of the listener list, so listeners can still be added while a
   * notification iterates.
   */
  public synchronized List<Callback> setCancelledState(boolean cancelled) {
    if (cancelled == this.cancelled) {
      return null;
    }
    this.cancelled = cancelled;
    return new ArrayList<>(listeners);
  }

  public synchronized List<Callback> setPausedState(boolean paused) {
    if (paused == this.paused) {
      return null;
    }
    this.paused = paused;
    return new ArrayList<>(listeners);
  }

  public synchronized List<Callback> setPriority(Priority priority) {
    if (priority == this.priority) {
      return null;
    }
    this.priority = priority;
    return new ArrayList<>(listeners);
  }

  /**
   * Sets finished to true only once; later calls return null, so notifyListeners delivers
   * onFinished to each registered listener at most once.
   */
  public synchronized List<Callback> takeStartEvent() {
    if (finished) {
      return null;
    }
    finished = true;
    return new ArrayList<>(listeners);
  }

  /**
   * A listener added after the finish event gets onFinished at once, outside the lock, so late
   * registrants still see it; one added before is included in the snapshot that notifyListeners
   * delivers.
   */
  @Override
  public void addListener(Callback listener) {
    boolean started;
    synchronized (this) {
      listeners.add(listener);
      started = finished;
    }
    if (started) {
      listener.onFinished();
    }
  }

  @Override
  public synchronized boolean isCancelled() {
    return cancelled;
  }

  public void notifyListeners() {
    List<Callback> callbacks = takeStartEvent();
    notifyFinished(callbacks);
  }

  @Override
  public synchronized boolean isPaused() {
    return paused;
  }

  @Override
  public Pipeline.Listener getListenerType() {
    return listener;
  }

  @Override
  public Object getTag() {
    return tag;
  }

  @Override
  public String getId() {
    return this.requestId;
  }

  @Override
  public Pipeline getPipeline() {
    return pipeline;
  }

  @Override
  public Target getTarget() {
    return target;
  }

  @Override
  public synchronized Priority getPriority() {
    return priority;
  }

}
