package exam.support;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.File;

/**
 * Bundles the file and file descriptor decoders, the bitmap encoder and the
 * file descriptor pool used to load bitmaps.
 */
public class FileDescriptorBitmapLoader implements ResourceTranscoder<ParcelFileDescriptor, Bitmap> {
  public final ResourceDecoder<File, Bitmap> fileDecoder;
  public final FileDescriptorDecoder fileDescriptorDecoder;
  public final BitmapEncoder encoder;
  public final ResourcePool<ParcelFileDescriptor> fileDescriptorPool;

  public FileDescriptorBitmapLoader(ObjectPool arrayPool,
                                    DecodeConfig chain) {
    // Both decoders share the same arrayPool and chain, and the file decoder is wrapped in an
    // adapter.
    fileDecoder =
        new ResourceDecoderAdapter<>(
            new FileResourceDecoder(arrayPool, chain));
    fileDescriptorDecoder = new FileDescriptorDecoder(arrayPool, chain);
    encoder = new BitmapEncoder();
    // Each loader gets its own pool, and the getters always return these same final instances.
    fileDescriptorPool = Pools.createPool();
  }

  @Override
  public ResourceDecoder<ParcelFileDescriptor, Bitmap> getFileDescriptorDecoder() {
    return fileDescriptorDecoder;
  }

  @Override
  public ResultConsumer<Bitmap> getEncoder() {
    return encoder;
  }

  @Override
  public ResourcePool<ParcelFileDescriptor> getFileDescriptorPool() {
    return fileDescriptorPool;
  }

  @Override
  public ResourceDecoder<File, Bitmap> getFileDecoder() {
    return fileDecoder;
  }
}
