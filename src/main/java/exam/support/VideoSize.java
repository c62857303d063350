/*
 * Holds the width, height, rotation and pixel aspect ratio of a video frame as an immutable value,
 * and round-trips it through an Android Bundle. toBundle and fromBundle use the same keys, built
 * by keyForField from field indexes 0 to 3, so the two methods must stay in step. Keys missing
 * from a Bundle fall back to zero sizes, no rotation and a ratio of 1.
 */
package exam.support;

import com.google.android.exoplayer2.Bundleable;
import android.os.Bundle;

/**
 * 视频的尺寸。
 */
public final class VideoSize implements Bundleable {

  /** 表示未知或无尺寸的常量。 */
  public static final VideoSize ZERO = new VideoSize(/* width= */ 0, /* height= */ 0);

  /** 视频帧的宽度，未知时为 0。 */
  public final int width;

  /** 视频帧的高度，未知时为 0。 */
  public final int height;

  /** 视频帧的旋转度数。 */
  public final int rotation;

  /** 视频帧的像素宽高比。 */
  public final float pixelWidthHeightRatio;

  /**
   * 使用给定的宽度和高度创建实例，旋转度数为 0，像素宽高比为 1。
   *
   * @param width 视频帧的宽度，或者如果未知则为 0。
   * @param height 视频帧的高度，或者如果未知则为 0。
   */
  public VideoSize(int width, int height) {
    // With rotation 0 and ratio 1, new VideoSize(0, 0) builds the same value as ZERO.
    this(width, height, /* rotation= */ 0, /* pixelWidthHeightRatio= */ 1.0f);
  }

  /**
   * 使用给定的尺寸、旋转度数和像素宽高比创建实例。
   *
   * @param width 视频帧的宽度。
   * @param height 视频帧的高度。
   * @param rotation 视频的旋转度数。
   * @param pixelWidthHeightRatio 视频的像素宽高比。
   */
  public VideoSize(int width, int height, int rotation, float pixelWidthHeightRatio) {
    this.width = width;
    this.height = height;
    this.rotation = rotation;
    this.pixelWidthHeightRatio = pixelWidthHeightRatio;
  }

  /** 以 36 进制字符串作为 Bundle 中字段的键。 */
  public static String keyForField(int field) {
    // Index 3 gives the key "3", and index 36 would give "10", because the radix is 36.
    return Integer.toString(field, Character.MAX_RADIX);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof VideoSize)) {
      return false;
    }
    VideoSize other = (VideoSize) o;
    return this.width == other.width
        && this.height == other.height
        && this.rotation == other.rotation
        && this.pixelWidthHeightRatio == other.pixelWidthHeightRatio;
  }

  @Override
  public int hashCode() {
    int result = 7;
    result = 31 * result + width;
    result = 31 * result + height;
    result = 31 * result + rotation;
    result = 31 * result + Float.floatToRawIntBits(pixelWidthHeightRatio);
    return result;
  }

	public static VideoSize fromBundle(Bundle bundle) {
		// Absent keys read as 0, so an empty Bundle yields a size equal to ZERO.
		int width = bundle.getInt(keyForField(0), 0);
		int height = bundle.getInt(keyForField(1), 0);
		int rotation = bundle.getInt(keyForField(2), 0);
		// A missing ratio defaults to 1, the same default the two-argument constructor uses.
		float pixelWidthHeightRatio = bundle.getFloat(keyForField(3), 1f);
		return new VideoSize(width, height, rotation, pixelWidthHeightRatio);
	}

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putInt(keyForField(0), width);
    bundle.putInt(keyForField(1), height);
    bundle.putInt(keyForField(2), rotation);
    bundle.putFloat(keyForField(3), pixelWidthHeightRatio);
    return bundle;
  }

  /**
   * CREATOR lets Bundleable consumers rebuild instances through fromBundle.
   */
  public static final Bundleable.Creator<VideoSize> CREATOR = VideoSize::fromBundle;

}
