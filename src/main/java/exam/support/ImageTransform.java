package exam.support;

import android.graphics.Matrix;
import android.graphics.Rect;
import com.facebook.drawee.drawable.ScalingUtils;

/**
 * Maps an image into a bound by adjusting the given matrix, with scale and mirror factors applied.
 */
public interface ImageTransform extends ScalingUtils.ScaleType {

  @Override
  default Matrix getTransform(Matrix matrix, Rect parentBounds, int childWidth, int childHeight, float focusX, float focusY) {
    return transform(matrix, parentBounds, childWidth, childHeight, focusX, focusY);
  }

  Matrix transform(Matrix matrix, Rect imageBound, int imageWidth, int imageHeight, float scale, float mirror);

  /**
   * Shared singleton instances, one per transform kind.
   */
  static ImageTransform MATRIX_SCALE = MatrixScaleType.INSTANCE;

  static ImageTransform ROTATE_90 = ImageTransformRotate90.INSTANCE;

  static ImageTransform ROTATE_180 = ImageTransformRotate180.INSTANCE;

  static ImageTransform ROTATE_270 = ImageTransformRotate270.INSTANCE;

  static ImageTransform FLIP_HORIZONTAL = ImageTransformFlipHorizontal.INSTANCE;

  static ImageTransform FLIP_VERTICAL = ImageTransformFlipVertical.INSTANCE;

  static ImageTransform TRANSPOSE = ImageTransformTranspose.INSTANCE;

  static ImageTransform TRANSVERSE = ImageTransformTransverse.INSTANCE;

}
