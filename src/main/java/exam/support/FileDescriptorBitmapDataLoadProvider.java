/*
 * Supplies what loading a Bitmap from a ParcelFileDescriptor needs. getSourceDecoder decodes the
 * descriptor, getCacheDecoder decodes a cached File, getEncoder writes the bitmap and
 * getSourceEncoder handles the descriptor. Everything is built in the constructor from arrayPool
 * and chain; chain is the DecodeFormat that both decoders receive.
 */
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
 * source encoder used to load bitmaps.
 */
public class FileDescriptorBitmapDataLoadProvider implements DataLoadProvider<ParcelFileDescriptor, Bitmap> {
  public final ResourceDecoder<File, Bitmap> fileDecoder;
  public final FileDescriptorDecoder fileDescriptorDecoder;
  public final BitmapEncoder encoder;
  public final Encoder<ParcelFileDescriptor> sourceEncoder;

  public FileDescriptorBitmapDataLoadProvider(ObjectPool arrayPool,
                                    DecodeFormat chain) {
    // Both decoders share the same arrayPool and chain, and the file decoder is wrapped in an
    // adapter.
    fileDecoder =
        new ResourceDecoderAdapter<>(
            new FileResourceDecoder(arrayPool, chain));
    // Unlike fileDecoder, this decoder is used directly, with no adapter around it.
    fileDescriptorDecoder = new FileDescriptorDecoder(arrayPool, chain);
    encoder = new BitmapEncoder();
    // The getters always return these same final instances.
    sourceEncoder = NullEncoder.get();
  }

  @Override
  public ResourceDecoder<ParcelFileDescriptor, Bitmap> getSourceDecoder() {
    // The source decoder works on the descriptor itself, while the cache decoder works on a File.
    return fileDescriptorDecoder;
  }

  @Override
  public ResourceEncoder<Bitmap> getEncoder() {
    return encoder;
  }

  @Override
  public Encoder<ParcelFileDescriptor> getSourceEncoder() {
    return sourceEncoder;
  }

  @Override
  public ResourceDecoder<File, Bitmap> getCacheDecoder() {
    return fileDecoder;
  }
}
