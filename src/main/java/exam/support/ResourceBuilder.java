package exam.support;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Holds bitmap references until build, which hands them to Resource and then releases this
 * builder's own references.
 */
public class ResourceBuilder {
  public final Owner owner;

  public BitmapRef<Bitmap> bitmap;
  public List<BitmapRef<Bitmap>> bitmapRefs;
  public int size;

  public ResourceBuilder(Owner owner) {
    this.owner = owner;
  }

  public ResourceBuilder setBitmap(BitmapRef<Bitmap> value) {
    // Keeps its own retained reference; the caller still owns the one it passed in.
    bitmap = BitmapRef.retain(value);
    return this;
  }

  /**
   * Each call returns a newly retained reference that the caller must release.
   */
  public BitmapRef<Bitmap> getBitmap() {
    return BitmapRef.retain(bitmap);
  }

  public ResourceBuilder setBitmapRefs(List<BitmapRef<Bitmap>> value) {
    bitmapRefs = BitmapRef.copyList(value);
    return this;
  }

  public List<BitmapRef<Bitmap>> getBitmapRefs() {
    return BitmapRef.copyList(bitmapRefs);
  }

  public ResourceBuilder setSize(int value) {
    this.size = value;
    return this;
  }

  public int getSize() {
    return size;
  }

  public Owner getOwner() {
    return owner;
  }

  /**
   * The finally block releases and nulls the references even if the Resource constructor throws,
   * so the builder cannot release them twice.
   */
  public Resource build() {
    try {
      return new Resource(this);
    } finally {
      BitmapRef.release(bitmap);
      bitmap = null;
      BitmapRef.releaseAll(bitmapRefs);
      bitmapRefs = null;
    }
  }
}
