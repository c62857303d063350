package exam.support;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.internal.Objects;
import com.facebook.common.internal.Supplier;
import com.facebook.datasource.AbstractDataSource;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import java.util.ArrayList;
import java.util.List;

/**
 * Supplies results that subscribe to the given suppliers' results in list order and expose the
 * earliest one that has produced a result.
 *
 * @param <T> the generic data type, a.k.a the success type
 */
public class FallbackFutureSupplier<T> implements Supplier<DataSource<T>> {

  public final List<Supplier<DataSource<T>>> suppliers;

  public static <T> FallbackFutureSupplier<T> of(final List<Supplier<DataSource<T>>> suppliers) {
    return new FallbackFutureSupplier<>(suppliers);
  }

  public FallbackFutureSupplier(final List<Supplier<DataSource<T>>> suppliers) {
    ArrayUtils2.checkArgument(!suppliers.isEmpty(), "List of suppliers is empty!");
    this.suppliers = suppliers;
  }

  @Override
  public DataSource<T> get() {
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
    return Objects.equal(this.suppliers, that.suppliers);
  }

  @Override
  public String toString() {
    return Objects.toStringHelper(this)
        .add("list", suppliers)
        .toString();
  }

  public class FallbackFuture extends AbstractDataSource<T> {

    public ArrayList<DataSource<T>> results;
    public int pendingCount;

    public FallbackFuture() {
      final int requestSize = suppliers.size();
      pendingCount = requestSize;
      results = new ArrayList<>(requestSize);
      for (int i = 0; i < requestSize; i++) {
        final DataSource<T> future = suppliers.get(i).get();
        results.add(future);
        future.subscribe(new IndexedCallback(i), CallerThreadExecutor.getInstance());
        // Later suppliers are not needed once one is already done
        if (future.hasResult()) {
          break;
        }
      }
    }

    @Override
    public synchronized boolean hasResult() {
      final DataSource<T> future = getCurrent();
      return future != null && future.hasResult();
    }

    @Override
    public synchronized T getResult() {
      final DataSource<T> future = getCurrent();
      return future != null ? future.getResult() : null;
    }

    @Override
    public boolean close() {
      ArrayList<DataSource<T>> resultsToCancel;
      // Stop any future processing
      synchronized (this) {
        final boolean cancel = super.close();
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
    private void onResultAvailable(final int index, final DataSource<T> result) {
      replaceResult(index, result, result.isFinished());
      if (result == getCurrent()) {
        setResult(null, index == 0 && result.isFinished());
      }
    }

    /**
     * Makes the result at the given index the current one when no result is current, or when it
     * is finished and comes before the current one, and releases the results after it.
     */
    private void replaceResult(int index, final DataSource<T> result, final boolean cancel) {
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
    private void handleResult(int index, final DataSource<T> result) {
      final DataSource<T> futureToRelease = takeIfCurrent(index, result);
      releaseResult(futureToRelease);
      // Only the first supplier's failure is reported
      if (index == 0) {
        setFailure(result.getFailureCause());
      }
    }

    private synchronized DataSource<T> getCurrent() {
      return peekResult(pendingCount);
    }

    private void releaseResult(final DataSource<T> result) {
      if (result != null) {
        result.close();
      }
    }

    private synchronized DataSource<T> takeIfCurrent(
        final int index, final DataSource<T> result) {
      if (result == getCurrent()) {
        // we never clear the current, we let it stay until we have a new one.
        return null;
      }
      // Take it out of the list if it is still there at that index.
      return result == peekResult(index) ? takeResult(index) : result;
    }

    private synchronized DataSource<T> takeResult(final int index) {
      return (results != null && index < results.size()) ? results.set(index, null) : null;
    }

    private synchronized DataSource<T> peekResult(final int index) {
      return (results != null && index < results.size()) ? results.get(index) : null;
    }

    public class IndexedCallback implements DataSubscriber<T> {

      public int index;

      public IndexedCallback(final int index) {
        this.index = index;
      }

      @Override
      public void onProgressUpdate(DataSource<T> future) {
        // Only the first supplier's value is forwarded
        if (index == 0) {
          FallbackFuture.this.setProgress(future.getProgress());
        }
      }

      @Override
      public void onFailure(DataSource<T> future) {
        handleResult(index, future);
      }

      @Override
      public void onCancellation(DataSource<T> future) {
      }

      @Override
      public void onNewResult(DataSource<T> future) {
        if (future.hasResult()) {
          onResultAvailable(index, future);
        } else if (future.isFinished()) {
          handleResult(index, future);
        }
      }
    }
  }
}
