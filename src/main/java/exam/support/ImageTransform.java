/*
 * Adapts Fresco's ScaleType contract to a method named transform. getTransform forwards every
 * argument unchanged, so implementers only write transform. The interface also exposes shared
 * instances for the standard fit, center and crop modes.
 */
package exam.support;

import android.graphics.Matrix;
import android.graphics.Rect;
import com.facebook.drawee.drawable.ScalingUtils;

/**
 * Maps an image into a bound by adjusting the given matrix.
 */
public interface ImageTransform extends ScalingUtils.ScaleType {

  @Override
  default Matrix getTransform(Matrix matrix, Rect parentBounds, int childWidth, int childHeight, float focusX, float focusY) {
    return transform(matrix, parentBounds, childWidth, childHeight, focusX, focusY);
  }

  /**
   * Arguments arrive in getTransform's order: parentBounds becomes imageBound, and the child sizes
   * become imageWidth and imageHeight.
   */
  Matrix transform(Matrix matrix, Rect imageBound, int imageWidth, int imageHeight, float focusX, float focusY);

  /**
   * Interface fields are implicitly public, static and final, so each constant is one shared
   * INSTANCE of its class.
   */
  static ImageTransform FIT_XY = ScaleTypeFitXY.INSTANCE;

  static ImageTransform FIT_START = ScaleTypeFitStart.INSTANCE;

  static ImageTransform FIT_CENTER = ScaleTypeFitCenter.INSTANCE;

  static ImageTransform FIT_END = ScaleTypeFitEnd.INSTANCE;

  static ImageTransform CENTER = ScaleTypeCenter.INSTANCE;

  static ImageTransform CENTER_INSIDE = ScaleTypeCenterInside.INSTANCE;

  static ImageTransform CENTER_CROP = ScaleTypeCenterCrop.INSTANCE;

  static ImageTransform FOCUS_CROP = ScaleTypeFocusCrop.INSTANCE;

}
