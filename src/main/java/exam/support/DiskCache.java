package exam.support;

import java.io.File;
import java.io.IOException;
import java.util.Collection;

/**
 * Hands every call to a SimpleFileCache kept in a versioned subdirectory. The directory and
 * delegate are recreated whenever the directory has vanished from disk.
 */
public class DiskCache implements ComponentResult {
    public static final Class<?> TAG = DiskCache.class;
    /**
     * The entry is swapped as one immutable object, so readers never see a directory from one
     * delegate paired with another.
     */
    public volatile Entry cacheEntry;
    public final ErrorReporter errorReporter;
    public final String directoryName;
    public final int version;
    public final Supplier<File> rootDirectorySupplier;

    public DiskCache(int version, Supplier<File> rootDirectorySupplier, String directoryName, ErrorReporter errorReporter) {
        this.version = version;
        this.errorReporter = errorReporter;
        this.rootDirectorySupplier = rootDirectorySupplier;
        this.directoryName = directoryName;
        cacheEntry = new Entry(null, null);
    }

    public void deleteResource() {
        if (cacheEntry.delegate != null && cacheEntry.rootDirectory != null) {
            FileHelper.delete(cacheEntry.rootDirectory);
        }
    }

    @Override
    public Resource getResource(String cacheKey, Object failureReason) throws IOException {
        return getDelegate().getResource(cacheKey, failureReason);
    }

    @Override
    public void purge() {
        try {
            getDelegate().purge();
        } catch (IOException exception) {
            Logger.warning(TAG, "purgeUnexpectedResources", exception);
        }
    }

    public void createRootDirectory(File rootDirectory) throws IOException {
        try {
            FileUtils.ensureDirectory(rootDirectory);
        } catch (FileUtils.DirectoryException exception) {
            errorReporter.report(ErrorReporter.ErrorCategory.WRITE_CREATE_DIR, TAG, "createRootDirectoryIfNecessary", exception);
            throw exception;
        }
        Logger.debug(TAG, "Created cache directory %s", rootDirectory.getAbsolutePath());
    }

    /**
     * Synchronized so that two callers noticing a missing directory do not both delete and
     * recreate it.
     */
    public synchronized ComponentResult getDelegate() throws IOException {
        if (needsRecreate()) {
            // Leftover state is deleted before recreating; deleteResource only runs when an
            // earlier delegate existed.
            deleteResource();
            createDelegate();
        }
        return ResourceHelper.wrap(cacheEntry.delegate);
    }

    public final void createDelegate() throws IOException {
        File directory = new File(rootDirectorySupplier.get(), directoryName);
        createRootDirectory(directory);
        SimpleFileCache cache = new SimpleFileCache(directory, version, errorReporter);
        cacheEntry = new Entry(directory, cache);
    }

    public final boolean needsRecreate() {
        if (cacheEntry.delegate != null && cacheEntry.rootDirectory != null && cacheEntry.rootDirectory.exists()) {
            return false;
        }
        return true;
    }

    @Override
    public ComponentResult.Editor insert(String key, Object metadata) throws IOException {
        return getDelegate().insert(key, metadata);
    }

    /**
     * Any IO failure while getting the delegate reports as not existing, instead of throwing.
     */
    @Override
    public boolean exists() {
        try {
            return getDelegate().exists();
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public String getDescription() {
        try {
            return getDelegate().getDescription();
        } catch (IOException e) {
            // Description falls back to an empty string when the delegate cannot be created.
            return "";
        }
    }

    @Override
    public Collection<ComponentResult.ResourceEntry> getEntries() throws IOException {
        return getDelegate().getEntries();
    }

    @Override
    public long getEntrySize(ComponentResult.ResourceEntry entry) throws IOException {
        return getDelegate().getEntrySize(entry);
    }

    public static class Entry {
        public final ComponentResult delegate;
        public final File rootDirectory;

        public Entry(File rootDirectory, ComponentResult delegate) {
            this.delegate = delegate;
            this.rootDirectory = rootDirectory;
        }
    }
}
