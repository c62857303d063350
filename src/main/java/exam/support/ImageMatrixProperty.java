package exam.support;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

/**
 * A Property wrapper around the <code>imageMatrix</code> functionality handled by the
 * {@link ImageView#getImageMatrix()} and {@link ImageView#setImageMatrix(Matrix)} methods.
 */
public class ImageMatrixProperty extends Property<ImageView, Matrix> {

    /**
     * One shared matrix is reused by every get call, so callers must copy it before keeping it.
     */
    public final Matrix matrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @Override
    public Matrix get(ImageView object) {
        // Copies the view's matrix so changes to the returned value do not touch the view.
        matrix.set(object.getImageMatrix());
        return matrix;
    }

    @Override
    public void set(ImageView object, Matrix value) {
        object.setImageMatrix(value);
    }
}
