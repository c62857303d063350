/*
 * store puts the image in the staging area at once and hands a second reference to the write
 * executor, which removes the staging entry once the write finishes or fails. lookup tries the
 * staging area on the calling thread, then tries it again and reads the file on the read executor.
 * Staged hits pass through toSpec, which closes the image it is given. The file path builds a
 * pooled buffer from the resource's stream.
 */
package exam.support;

import bolts.Task;
import com.facebook.binaryresource.BinaryResource;
import com.facebook.cache.common.WriterCallback;
import com.facebook.common.logging.FLog;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.common.memory.PooledByteStreams;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.EncodedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Encoded images on disk in front of a file cache. An image being stored stays in a staging area
 * until its file is written, so lookups find it meanwhile; reads and writes run on their own
 * executors.
 */
public class BufferedDiskCache {
  public static final Class<?> TAG = BufferedDiskCache.class;

  public final FileCache fileCache;
  public final PooledByteBufferFactory pooledByteBufferFactory;
  public final PooledByteStreams pooledByteStreams;
  public final Executor readExecutor;
  public final Executor writeExecutor;
  public final ImageCacheStatsTracker statsTracker;
  public final ReferenceCache stagingArea = ReferenceCache.create();

  public BufferedDiskCache(
      FileCache fileCache,
      PooledByteBufferFactory pooledByteBufferFactory,
      PooledByteStreams pooledByteStreams,
      Executor readExecutor,
      Executor writeExecutor,
      ImageCacheStatsTracker statsTracker) {
    this.fileCache = fileCache;
    this.pooledByteBufferFactory = pooledByteBufferFactory;
    this.pooledByteStreams = pooledByteStreams;
    this.readExecutor = readExecutor;
    this.writeExecutor = writeExecutor;
    this.statsTracker = statsTracker;
  }

  public boolean contains(CacheKey2 key) {
    // Answers on the calling thread, using the file cache's synchronous check; a staged image
    // counts even before its file has been written.
    return stagingArea.hasKey(key) || fileCache.hasKeySync(key);
  }

  /** The image of the key, or null when neither the staging area nor the disk has it. */
  public Task<PooledEncodedImage> lookup(final CacheKey2 key, final AtomicBoolean isCancelled) {
    // A staged image returns an already finished task and never touches the read executor.
    EncodedImage staged = stagingArea.acquire(key);
    if (staged != null) {
      return Task.forResult(toSpec(staged));
    }
    return Task.call(
        new Callable<PooledEncodedImage>() {
          @Override
          public PooledEncodedImage call() throws Exception {
            // Cancellation is checked once, before any read starts; bolts turns the
            // CancellationException into a cancelled task rather than a faulted one.
            if (isCancelled.get()) {
              throw new CancellationException();
            }
            // The staging area is checked again because a store may have run between the first
            // check and the start of this task.
            EncodedImage staged = stagingArea.acquire(key);
            if (staged != null) {
              return toSpec(staged);
            }
            BinaryResource resource = fileCache.getResource(key);
            if (resource == null) {
              // A missing file gives a task whose result is null, not an error.
              return null;
            }
            InputStream is = resource.openStream();
            CloseableReference<PooledByteBuffer> ref;
            try {
              ref = CloseableReference.of(pooledByteBufferFactory.newByteBuffer(is, (int) resource.size()));
            } finally {
              is.close();
            }
            try {
              return new PooledEncodedImage(ref);
            } finally {
              CloseableReference.closeSafely(ref);
            }
          }
        },
        readExecutor);
  }

  /** Keeps the image in the staging area and writes its file on the write executor. */
  public void store(final CacheKey2 key, PooledEncodedImage image) {
    stagingArea.put(key, image);
    // The write task works on its own reference from cloneOrNull and closes it in its finally
    // block.
    final EncodedImage stored = EncodedImage.cloneOrNull(image);
    writeExecutor.execute(
        new Runnable() {
          @Override
          public void run() {
            try {
              fileCache.insert(
                  key,
                  new WriterCallback() {
                    @Override
                    public void write(OutputStream os) throws IOException {
                      pooledByteStreams.copy(stored.getInputStream(), os);
                    }
                  });
            } catch (IOException e) {
              // An IOException is only logged: the write is not retried and no error reaches the
              // caller of store.
              FLog.w(TAG, e, "Failed to write to disk-cache for key %s", key.toString());
            } finally {
              // Runs after success and after failure alike, so the staged entry and the cloned
              // reference are released either way.
              stagingArea.removeIfSame(key, stored);
              EncodedImage.closeSafely(stored);
            }
          }
        });
  }

  public static PooledEncodedImage toSpec(EncodedImage image) {
    // toSpec takes ownership of its argument: it closes both the image and the buffer reference it
    // took, so callers must not use the image afterwards.
    CloseableReference<PooledByteBuffer> ref = image.getByteBufferRef();
    try {
      PooledEncodedImage encodedImage = new PooledEncodedImage(ref);
      encodedImage.copyMetaDataFrom(image);
      return encodedImage;
    } finally {
      CloseableReference.closeSafely(ref);
      EncodedImage.closeSafely(image);
    }
  }
}
