/*
 * Wraps a SimpleFileCache stored in directoryName under the directory given by
 * rootDirectorySupplier, creating it on first use and rebuilding it whenever that directory no
 * longer exists. Every CacheStorage call goes through the synchronized getDelegate, which checks
 * needsRecreate, deletes any old tree, creates the directory and a fresh delegate, then forwards
 * the call. State lives in one volatile Entry pairing the directory with its delegate, replaced as
 * a whole so the two fields always belong together.
 */
package exam.support;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.cache.common.CacheErrorLogger;
import com.facebook.common.file.FileTree;
import com.facebook.common.file.FileUtils;
import com.facebook.common.internal.Preconditions;
import com.facebook.common.internal.Supplier;
import com.facebook.common.logging.FLog;
import java.io.File;
import java.io.IOException;
import java.util.Collection;

public class DiskCache implements CacheStorage {
    public static final Class<?> TAG = DiskCache.class;
    /**
     * Starts as an Entry with both fields null, so the first getDelegate always builds the cache.
     */
    public volatile Entry cacheEntry;
    public final CacheErrorLogger errorReporter;
    public final String directoryName;
    public final int version;
    public final Supplier<File> rootDirectorySupplier;

    public DiskCache(int version, Supplier<File> rootDirectorySupplier, String directoryName, CacheErrorLogger errorReporter) {
        this.version = version;
        this.errorReporter = errorReporter;
        this.rootDirectorySupplier = rootDirectorySupplier;
        this.directoryName = directoryName;
        cacheEntry = new Entry(null, null);
    }

    /**
     * Deletes the old tree only when a delegate and directory were recorded; on the first build
     * both are null and nothing is removed.
     */
    public void deleteResource() {
        if (cacheEntry.delegate != null && cacheEntry.rootDirectory != null) {
            FileTree.deleteRecursively(cacheEntry.rootDirectory);
        }
    }

    @Override
    public BinaryResource readEntry(String cacheKey, Object debugData) throws IOException {
        return getDelegate().readEntry(cacheKey, debugData);
    }

    @Override
    public void clear() {
        try {
            getDelegate().clear();
        } catch (IOException exception) {
            FLog.w(TAG, "purgeUnexpectedResources", exception);
        }
    }

    /**
     * Reports a mkdirs failure to errorReporter and rethrows it, so the caller of getDelegate sees
     * the IOException and cacheEntry keeps its previous value.
     */
    public void createRootDirectory(File rootDirectory) throws IOException {
        try {
            FileUtils.mkdirs(rootDirectory);
        } catch (FileUtils.CreateDirectoryException exception) {
            errorReporter.logError(CacheErrorLogger.CacheErrorCategory.WRITE_CREATE_DIR, TAG, "createRootDirectoryIfNecessary", exception);
            throw exception;
        }
        FLog.d(TAG, "Created cache directory %s", rootDirectory.getAbsolutePath());
    }

    /**
     * Being synchronized keeps two callers from deleting and rebuilding the directory at the same
     * time.
     */
    public synchronized CacheStorage getDelegate() throws IOException {
        if (needsRecreate()) {
            deleteResource();
            createDelegate();
        }
        return Preconditions.checkNotNull(cacheEntry.delegate);
    }

    public final void createDelegate() throws IOException {
        File directory = new File(rootDirectorySupplier.get(), directoryName);
        createRootDirectory(directory);
        SimpleFileCache cache = new SimpleFileCache(directory, version, errorReporter);
        cacheEntry = new Entry(directory, cache);
    }

    /**
     * True when no delegate exists yet or when its recorded directory is gone from disk.
     */
    public final boolean needsRecreate() {
        if (cacheEntry.delegate != null && cacheEntry.rootDirectory != null && cacheEntry.rootDirectory.exists()) {
            return false;
        }
        return true;
    }

    @Override
    public CacheStorage.EntryWriter openWriter(String key, Object metadata) throws IOException {
        return getDelegate().openWriter(key, metadata);
    }

    @Override
    public boolean isOpen() {
        try {
            return getDelegate().isOpen();
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public String getName() {
        try {
            return getDelegate().getName();
        } catch (IOException e) {
            return "";
        }
    }

    @Override
    public Collection<CacheStorage.EntryDescriptor> listEntries() throws IOException {
        return getDelegate().listEntries();
    }

    @Override
    public long sizeOf(CacheStorage.EntryDescriptor entry) throws IOException {
        return getDelegate().sizeOf(entry);
    }

    /**
     * Immutable pair of directory and delegate; only the initial entry holds nulls.
     */
    public static class Entry {
        public final CacheStorage delegate;
        public final File rootDirectory;

        public Entry(File rootDirectory, CacheStorage delegate) {
            this.delegate = delegate;
            this.rootDirectory = rootDirectory;
        }
    }
}
