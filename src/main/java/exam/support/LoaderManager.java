package exam.support;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.loader.content.Loader;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/** Manages {@link Loader} instances. */
public abstract class LoaderManager {

  /** Callbacks through which a client interacts with the manager. */
  public static interface LoaderCallbacks<D> {
    /** Instantiate and return a new Loader for the given ID. */
    Loader<D> onCreateLoader(int id, Bundle args);

    /** Called when a loader has delivered its data. */
    void onLoadFinished(Loader<D> loader, D data);

    /** Called when a loader is being reset. */
    void onLoaderReset(Loader<D> loader);
  }

  /** Create a new LoaderManager associated with the given owner. */
  public static <T extends LifecycleOwner & ViewModelStoreOwner> LoaderManager getInstance(T owner) {
    // A new manager is built on every call, tied to the owner's lifecycle and view model store, so
    // callers should not rely on instance identity.
    return new LoaderManagerImpl(owner, owner.getViewModelStore());
  }

  /** Ensures a loader is initialized and active. */
  public abstract <D> Loader<D> initLoader(int id, Bundle args, LoaderCallbacks<D> callback);

  /** Ask all Loaders associated with this LoaderManager to retrieve their data. */
  public abstract void markStale();

  /**
   * Print the LoaderManager's state into the given stream.
   */
  @Deprecated
  public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}
