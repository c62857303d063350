/*
 * Manages loaders keyed by integer id for one lifecycle owner. They are stored in a view model
 * from the given store, so the same loaders are found again when a recreated owner uses that
 * store. initLoader creates a loader through the callbacks only for a new id, then attaches a
 * fresh observer so results reach the latest callbacks. Each loader's live data starts loading
 * when it gains an active observer and stops when it loses one; clearing the view model destroys
 * every loader.
 */
package exam.support;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.loader.content.Loader;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Keeps the loaders of one owner in a view model, so they outlive configuration changes; a loader
 * runs while the owner is started and its results go to the callbacks that created it.
 */
public class LoaderManagerImpl extends LoaderManager {

    /** One loader with the live data that carries its results. */
    public static class LoaderInfo<D> extends MutableLiveData<D> implements Loader.OnLoadCompleteListener<D> {
        public final int id;
        public final Bundle args;
        public final Loader<D> loader;

        /**
         * Registering as the loader's listener under id in the constructor means every finished
         * load arrives in onLoadComplete.
         */
        public LoaderInfo(int id, Bundle args, Loader<D> loader) {
            this.id = id;
            this.args = args;
            this.loader = loader;
            loader.registerListener(id, this);
        }

        @Override
        protected void onActive() {
            // LiveData calls this when the first active observer appears, which ties loading to
            // the owner being at least started.
            loader.startLoading();
        }

        @Override
        protected void onInactive() {
            loader.stopLoading();
        }

        @Override
        public void onLoadComplete(Loader<D> loader, D data) {
            // Storing the result as the live data's value also lets an observer attached later,
            // such as after a configuration change, receive the last result.
            setValue(data);
        }

        public void destroy() {
            // Order: cancel any running load, mark the loader abandoned, drop this listener so no
            // result is set afterwards, then reset the loader.
            loader.cancelLoad();
            loader.abandon();
            loader.unregisterListener(this);
            loader.reset();
        }
    }

    /** Holds the loaders across configuration changes and destroys them with the owner. */
    public static class LoaderViewModel extends ViewModel {
        public final SparseArray<LoaderInfo<?>> loaders = new SparseArray<>();

        @Override
        protected void onCleared() {
            // Every loader is destroyed before the array is emptied; otherwise they would stay
            // registered after the owner is gone.
            for (int i = 0; i < loaders.size(); i++) {
                loaders.valueAt(i).destroy();
            }
            loaders.clear();
        }
    }

    public final LifecycleOwner owner;
    public final LoaderViewModel loaderViewModel;

    public LoaderManagerImpl(LifecycleOwner owner, ViewModelStore viewModelStore) {
        this.owner = owner;
        // The provider returns the LoaderViewModel already in this store if there is one, so
        // loaders made earlier survive. NewInstanceFactory builds it through its no-argument
        // constructor only the first time.
        this.loaderViewModel = new ViewModelProvider(viewModelStore, new ViewModelProvider.NewInstanceFactory())
                .get(LoaderViewModel.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <D> Loader<D> initLoader(int id, Bundle args, final LoaderCallbacks<D> callback) {
        // An existing loader for the id is reused and onCreateLoader is not called again, so args
        // passed now are ignored for it.
        LoaderInfo<D> info = (LoaderInfo<D>) loaderViewModel.loaders.get(id);
        if (info == null) {
            Loader<D> loader = callback.onCreateLoader(id, args);
            if (loader == null) {
                // A null loader is rejected before anything is stored, so the array never holds an
                // entry without a loader.
                throw new IllegalArgumentException("Object returned from onCreateLoader must not be null");
            }
            info = new LoaderInfo<>(id, args, loader);
            loaderViewModel.loaders.put(id, info);
        }
        final Loader<D> loader = info.loader;
        // This owner's old observers are removed first, so after repeated initLoader calls only
        // the newest callback gets onLoadFinished.
        info.removeObservers(owner);
        info.observe(owner, new Observer<D>() {
            @Override
            public void onChanged(D data) {
                callback.onLoadFinished(loader, data);
            }
        });
        return loader;
    }

    @Override
    public void markStale() {
        for (int i = 0; i < loaderViewModel.loaders.size(); i++) {
            // Each loader is told its content changed; the manager keeps no stale flag of its own.
            loaderViewModel.loaders.valueAt(i).loader.onContentChanged();
        }
    }

    @Override
    @Deprecated
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        for (int i = 0; i < loaderViewModel.loaders.size(); i++) {
            LoaderInfo<?> info = loaderViewModel.loaders.valueAt(i);
            // Each entry prints as prefix, '#', id, ': ' and the loader, followed by the loader's
            // own dump indented two more spaces.
            writer.print(prefix);
            writer.print("#");
            writer.print(info.id);
            writer.print(": ");
            writer.println(info.loader);
            info.loader.dump(prefix + "  ", fd, writer, args);
        }
    }
}
