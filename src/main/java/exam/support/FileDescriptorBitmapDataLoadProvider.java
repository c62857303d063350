package exam.support;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;

import java.io.File;

/**
 * Bundles the file and file descriptor decoders, the bitmap encoder and the
 * file descriptor pool used to load bitmaps.
 */
public class FileDescriptorBitmapDataLoadProvider implements DataLoadProvider<ParcelFileDescriptor, Bitmap> {
  public final ResourceDecoder<File, Bitmap> fileDecoder;
  public final FileDescriptorDecoder fileDescriptorDecoder;
  public final BitmapEncoder encoder;
  public final Encoder<ParcelFileDescriptor> fileDescriptorPool;

  public FileDescriptorBitmapDataLoadProvider(ObjectPool arrayPool,
                                    DecodeFormat chain) {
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
  public ResourceEncoder<Bitmap> getEncoder() {
    return encoder;
  }

  @Override
  public Encoder<ParcelFileDescriptor> getFileDescriptorPool() {
    return fileDescriptorPool;
  }

  @Override
  public ResourceDecoder<File, Bitmap> getFileDecoder() {
    return fileDecoder;
  }
}
