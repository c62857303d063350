package exam.support;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.animated.base.AnimatedImage;
import com.facebook.imagepipeline.animated.base.AnimatedImageResult;

import java.util.List;

/**
 * Holds bitmap references until build, which hands them to AnimatedImageResult and then releases
 * this builder's own references.
 */
public class ResourceBuilder {
  public final AnimatedImage owner;

  public CloseableReference<Bitmap> bitmap;
  public List<CloseableReference<Bitmap>> bitmapRefs;
  public int size;

  public ResourceBuilder(AnimatedImage owner) {
    this.owner = owner;
  }

  public ResourceBuilder setBitmap(CloseableReference<Bitmap> value) {
    // Keeps its own retained reference; the caller still owns the one it passed in.
    bitmap = CloseableReference.cloneOrNull(value);
    return this;
  }

  /**
   * Each call returns a newly retained reference that the caller must release.
   */
  public CloseableReference<Bitmap> getBitmap() {
    return CloseableReference.cloneOrNull(bitmap);
  }

  public ResourceBuilder setBitmapRefs(List<CloseableReference<Bitmap>> value) {
    bitmapRefs = CloseableReference.cloneOrNull(value);
    return this;
  }

  public List<CloseableReference<Bitmap>> getBitmapRefs() {
    return CloseableReference.cloneOrNull(bitmapRefs);
  }

  public ResourceBuilder setSize(int value) {
    this.size = value;
    return this;
  }

  public int getSize() {
    return size;
  }

  public AnimatedImage getOwner() {
    return owner;
  }

  /**
   * The finally block releases and nulls the references even if building the result throws,
   * so the builder cannot release them twice.
   */
  public AnimatedImageResult build() {
    try {
      return AnimatedImageResult.newBuilder(owner).setPreviewBitmap(bitmap).setFrameForPreview(size)
          .setDecodedFrames(bitmapRefs).build();
    } finally {
      CloseableReference.closeSafely(bitmap);
      bitmap = null;
      CloseableReference.closeSafely(bitmapRefs);
      bitmapRefs = null;
    }
  }
}
