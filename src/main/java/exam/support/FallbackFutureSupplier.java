package exam.support;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies results that subscribe to the given suppliers' results in list order and expose the
 * earliest one that has produced a result.
 *
 * @param <T> the generic data type, a.k.a the success type
 */
public class FallbackFutureSupplier<T> implements Consumer<Callback4<T>> {

  public final List<Consumer<Callback4<T>>> suppliers;

  public static <T> FallbackFutureSupplier<T> of(final List<Consumer<Callback4<T>>> suppliers) {
    return new FallbackFutureSupplier<>(suppliers);
  }

  public FallbackFutureSupplier(final List<Consumer<Callback4<T>>> suppliers) {
    ArrayUtils2.checkArgument(!suppliers.isEmpty(), "List of suppliers is empty!");
    this.suppliers = suppliers;
  }

  @Override
  public Callback4<T> get() {
    return new FallbackFuture();
  }

  @Override
  public int hashCode() {
    return suppliers.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof FallbackFutureSupplier)) {
      return false;
    }
    FallbackFutureSupplier that = (FallbackFutureSupplier) obj;
    return Helpers.equal(this.suppliers, that.suppliers);
  }

  @Override
  public String toString() {
    return Helpers.toStringHelper(this)
        .add("list", suppliers)
        .toString();
  }

  public class FallbackFuture extends ThrowablePredicate<T> {

    public ArrayList<Callback4<T>> results;
    public int pendingCount;

    public FallbackFuture() {
      final int requestSize = suppliers.size();
      pendingCount = requestSize;
      results = new ArrayList<>(requestSize);
      for (int i = 0; i < requestSize; i++) {
        final Callback4<T> future = suppliers.get(i).get();
        results.add(future);
        future.addCallback(new IndexedCallback(i), DirectExecutor.create());
        // Later suppliers are not needed once one is already done
        if (future.isDone()) {
          break;
        }
      }
    }

    @Override
    public synchronized boolean isDone() {
      final Callback4<T> future = getCurrent();
      return future != null && future.isDone();
    }

    @Override
    public synchronized T getResult() {
      final Callback4<T> future = getCurrent();
      return future != null ? future.getResult() : null;
    }

    @Override
    public boolean cancel() {
      ArrayList<Callback4<T>> resultsToCancel;
      // Stop any future processing
      synchronized (this) {
        final boolean cancel = super.cancel();
        if (!cancel) {
          return false;
        }
        resultsToCancel = results;
        results = null;
      }
      if (resultsToCancel != null) {
        for (int i = 0; i < resultsToCancel.size(); i++) {
          releaseResult(resultsToCancel.get(i));
        }
      }
      return true;
    }

    /**
     * Called when a result is done; completes this one if that result became the current one.
     */
    private void onResultAvailable(final int index, final Callback4<T> result) {
      replaceResult(index, result, result.isCancelled());
      if (result == getCurrent()) {
        complete(null, index == 0 && result.isCancelled());
      }
    }

    /**
     * Makes the result at the given index the current one when no result is current, or when it
     * is cancelled and comes before the current one, and releases the results after it.
     */
    private void replaceResult(int index, final Callback4<T> result, final boolean cancel) {
      int resetCount;
      synchronized (this) {
        resetCount = pendingCount;
        if (result != peekResult(index) || index == pendingCount) {
          return;
        }
        if (getCurrent() != null && (!cancel || index >= pendingCount)) {
          index = resetCount;
        } else {
          pendingCount = index;
        }
      }
      for (int i = resetCount; i > index; i--) {
        releaseResult(takeResult(i));
      }
    }

    /**
     * Releases a failed result unless it is the current one.
     */
    private void handleResult(int index, final Callback4<T> result) {
      final Callback4<T> futureToRelease = takeIfCurrent(index, result);
      releaseResult(futureToRelease);
      // Only the first supplier's failure is reported
      if (index == 0) {
        setException(result.getError());
      }
    }

    private synchronized Callback4<T> getCurrent() {
      return peekResult(pendingCount);
    }

    private void releaseResult(final Callback4<T> result) {
      if (result != null) {
        result.cancel();
      }
    }

    private synchronized Callback4<T> takeIfCurrent(
        final int index, final Callback4<T> result) {
      if (result == getCurrent()) {
        // we never clear the current, we let it stay until we have a new one.
        return null;
      }
      // Take it out of the list if it is still there at that index.
      return result == peekResult(index) ? takeResult(index) : result;
    }

    private synchronized Callback4<T> takeResult(final int index) {
      return (results != null && index < results.size()) ? results.set(index, null) : null;
    }

    private synchronized Callback4<T> peekResult(final int index) {
      return (results != null && index < results.size()) ? results.get(index) : null;
    }

    public class IndexedCallback implements FutureCallback<T> {

      public int index;

      public IndexedCallback(final int index) {
        this.index = index;
      }

      @Override
      public void onAdded(Callback4<T> future) {
        // Only the first supplier's value is forwarded
        if (index == 0) {
          FallbackFuture.this.set(future.getValue());
        }
      }

      @Override
      public void onRemoved(Callback4<T> future) {
        handleResult(index, future);
      }

      @Override
      public void onReset(Callback4<T> future) {
      }

      @Override
      public void onChanged(Callback4<T> future) {
        if (future.isDone()) {
          onResultAvailable(index, future);
        } else if (future.isCancelled()) {
          handleResult(index, future);
        }
      }
    }
  }
}
