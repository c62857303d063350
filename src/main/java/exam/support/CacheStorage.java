/*
 * Specifies a byte store whose entries are addressed by string ids. A writer is opened for an id
 * and fills the entry through a WriterCallback, and readEntry returns the stored bytes as a
 * BinaryResource. listEntries and sizeOf report what the store holds. Every read and write also
 * carries a debugData object alongside the id.
 */
package exam.support;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.cache.common.WriterCallback;
import java.io.IOException;
import java.util.Collection;

/** Storage for cache entries. */
public interface CacheStorage {
  /** Checks whether the storage is currently enabled */
  boolean isOpen();

  /** The name of the storage */
  String getName();

  /**
   * Acquires an object that writes the resource with the given resourceId.
   *
   * @param resourceId - the id of the resource to write
   * @param debugData - data associated with the operation
   * @return Writer object for the resource
   */
  EntryWriter openWriter(String resourceId, Object debugData) throws IOException;

  /**
   * Reads the resource with the given resourceId.
   * @param resourceId - the id of the resource to read
   * @param debugData - data associated with the operation
   */
  BinaryResource readEntry(String resourceId, Object debugData) throws IOException;

  /**
   * Unlike the reads and writes, clear declares no IOException.
   */
  void clear();

  /**
   * List cache entries
   * @return list of cache entries
   */
  Collection<EntryDescriptor> listEntries() throws IOException;

  /** A descriptor for a cache entry */
  public static interface EntryDescriptor {
    /** Id of the entry */
    String getId();
    /**
     * Length and timestamp are plain longs; this interface fixes no units for them.
     */
    long getLength();
    long getTimestamp();
  }

  /** Writer for a cache entry. */
  public static interface EntryWriter {
    /**
     * Both writeTo and readFrom take debugData and may throw IOException.
     */
    void writeTo(WriterCallback outputStream, Object debugData)
        throws IOException;

    /**
     * readFrom takes only debugData, so the entry it reads is the one the writer was opened for by
     * id.
     */
    BinaryResource readFrom(Object debugData)
      throws IOException;

    boolean isComplete();
  }

  /**
   * Gets the size of the given entry.
   * @param resourceId - the entry
   */
  long sizeOf(EntryDescriptor resourceId) throws IOException;
}
