/*
 * Adapts DefaultDiskStorage to the CacheStorage interface, with each CacheStorage call handed to
 * the matching disk-storage method it inherits. openWriter starts an insert at once and returns an
 * EntryWriter bound to it. Callers write data through writeTo, then call readFrom, which commits
 * the insert and returns the stored resource. listEntries and sizeOf show disk entries through the
 * EntryDescriptor view instead of the storage's own entry type.
 */
package exam.support;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.cache.common.CacheErrorLogger;
import com.facebook.cache.common.WriterCallback;
import com.facebook.cache.disk.DefaultDiskStorage;
import com.facebook.cache.disk.DiskStorage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Cache entries kept as files in a versioned directory.
 */
public class SimpleFileCache extends DefaultDiskStorage implements CacheStorage {

  public SimpleFileCache(File rootDirectory, int version, CacheErrorLogger cacheErrorLogger) {
    super(rootDirectory, version, cacheErrorLogger);
  }

  @Override
  public boolean isOpen() {
    return isEnabled();
  }

  @Override
  public String getName() {
    return getStorageName();
  }

  @Override
  public EntryWriter openWriter(String resourceId, Object debugData) throws IOException {
    // The inserter is created before any data is written, and the anonymous writer below captures
    // it, so all three writer calls act on this one insert.
    final DiskStorage.Inserter inserter = insert(resourceId, debugData);
    return new EntryWriter() {
      @Override
      public void writeTo(WriterCallback outputStream, Object debugData) throws IOException {
        inserter.writeData(outputStream, debugData);
      }

      @Override
      public BinaryResource readFrom(Object debugData) throws IOException {
        return inserter.commit(debugData);
      }

      @Override
      public boolean isComplete() {
        // Each call runs the inserter's cleanUp and returns its result, so this is not a
        // side-effect-free query.
        return inserter.cleanUp();
      }
    };
  }

  @Override
  public BinaryResource readEntry(String resourceId, Object debugData) throws IOException {
    return getResource(resourceId, debugData);
  }

  @Override
  public void clear() {
    purgeUnexpectedResources();
  }

  @Override
  public Collection<EntryDescriptor> listEntries() throws IOException {
    List<EntryDescriptor> entries = new ArrayList<>();
    // Builds a new list on every call; each descriptor reads id, size and timestamp from its
    // captured entry when asked.
    for (final DiskStorage.Entry entry : getEntries()) {
      entries.add(
          new EntryDescriptor() {
            @Override
            public String getId() {
              return entry.getId();
            }

            @Override
            public long getLength() {
              return entry.getSize();
            }

            @Override
            public long getTimestamp() {
              return entry.getTimestamp();
            }
          });
    }
    return entries;
  }

  @Override
  public long sizeOf(EntryDescriptor resourceId) throws IOException {
    BinaryResource resource = getResource(resourceId.getId(), null);
    // A resource that getResource does not find counts as size 0 instead of raising an error.
    return resource == null ? 0 : resource.size();
  }
}
