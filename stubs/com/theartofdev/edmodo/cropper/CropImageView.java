// Stands in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo.cropper, not served):
// shows an image with a crop frame the user can move or resize by its corners, and cuts the framed
// part out of the bitmap.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;

public class CropImageView extends View {

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** Outcome of a crop: the cropped bitmap, or the error that stopped it. */
    public static class CropResult {
        private final Bitmap bitmap;
        private final Exception error;

        CropResult(Bitmap bitmap, Exception error) {
            this.bitmap = bitmap;
            this.error = error;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Exception getError() {
            return error;
        }

        public boolean isSuccessful() {
            return error == null;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final Matrix imageMatrix = new Matrix();
    private final RectF imageRect = new RectF();
    // Crop frame in bitmap coordinates.
    private final RectF cropRect = new RectF();
    private Bitmap bitmap;
    private OnCropImageCompleteListener listener;
    private int dragCorner = -1;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        shadePaint.setColor(Color.argb(119, 0, 0, 0));
    }

    /** Decodes the image at the uri off the main thread and shows it when ready. */
    public void setImageUriAsync(final Uri uri) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap decoded = null;
                try {
                    InputStream in = getContext().getContentResolver().openInputStream(uri);
                    try {
                        // The stream is decoded at full size with no EXIF rotation, while the
                        // library samples large images down and turns them upright by their EXIF
                        // orientation.
                        decoded = BitmapFactory.decodeStream(in);
                    } finally {
                        if (in != null) in.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap result = decoded;
                // A failed decode shows nothing and tells no one, whereas the library reports it
                // to its OnSetImageUriCompleteListener.
                if (result != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            setImageBitmap(result);
                        }
                    });
                }
            }
        }).start();
    }

    public void setImageResource(int resId) {
        Drawable drawable = getContext().getResources().getDrawable(resId);
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap image = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        setImageBitmap(image);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        float insetX = bitmap.getWidth() * 0.1f;
        float insetY = bitmap.getHeight() * 0.1f;
        cropRect.set(insetX, insetY, bitmap.getWidth() - insetX, bitmap.getHeight() - insetY);
        invalidate();
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    /** Cuts the framed part out of the image off the main thread and hands it to the listener. */
    public void getCroppedImageAsync() {
        final Bitmap source = bitmap;
        final RectF crop = new RectF(cropRect);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap cropped = null;
                Exception error = null;
                try {
                    int left = Math.max(0, Math.round(crop.left));
                    int top = Math.max(0, Math.round(crop.top));
                    int width = Math.min(source.getWidth() - left, Math.max(1, Math.round(crop.width())));
                    int height = Math.min(source.getHeight() - top, Math.max(1, Math.round(crop.height())));
                    cropped = Bitmap.createBitmap(source, left, top, width, height);
                } catch (Exception e) {
                    error = e;
                }
                final CropResult result = new CropResult(cropped, error);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onCropImageComplete(CropImageView.this, result);
                        }
                    }
                });
            }
        }).start();
    }

    private void updateMatrix() {
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float dx = (getWidth() - bitmap.getWidth() * scale) / 2f;
        float dy = (getHeight() - bitmap.getHeight() * scale) / 2f;
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate(dx, dy);
        imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(imageRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        updateMatrix();
        canvas.drawBitmap(bitmap, imageMatrix, null);
        RectF frame = new RectF(cropRect);
        imageMatrix.mapRect(frame);
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, frame.top, shadePaint);
        canvas.drawRect(imageRect.left, frame.bottom, imageRect.right, imageRect.bottom, shadePaint);
        canvas.drawRect(imageRect.left, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, imageRect.right, frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || imageRect.width() == 0) {
            return false;
        }
        float scale = imageRect.width() / bitmap.getWidth();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                RectF frame = new RectF(cropRect);
                imageMatrix.mapRect(frame);
                float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top},
                        {frame.left, frame.bottom}, {frame.right, frame.bottom}};
                float touchSlop = 24 * getResources().getDisplayMetrics().density;
                // Only the four corners resize the frame, and a touch inside it moves it; the
                // library's crop window can also be resized by dragging its edges.
                dragCorner = frame.contains(event.getX(), event.getY()) ? 4 : -1;
                for (int i = 0; i < corners.length; i++) {
                    if (Math.hypot(event.getX() - corners[i][0], event.getY() - corners[i][1]) < touchSlop) {
                        dragCorner = i;
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                return dragCorner >= 0;
            case MotionEvent.ACTION_MOVE:
                float dx = (event.getX() - lastX) / scale;
                float dy = (event.getY() - lastY) / scale;
                lastX = event.getX();
                lastY = event.getY();
                moveFrame(dx, dy);
                invalidate();
                return true;
            default:
                dragCorner = -1;
                return true;
        }
    }

    private void moveFrame(float dx, float dy) {
        float min = Math.min(bitmap.getWidth(), bitmap.getHeight()) * 0.1f;
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        if (dragCorner == 4) {
            dx = Math.max(-cropRect.left, Math.min(dx, w - cropRect.right));
            dy = Math.max(-cropRect.top, Math.min(dy, h - cropRect.bottom));
            cropRect.offset(dx, dy);
            return;
        }
        if (dragCorner == 0 || dragCorner == 2) cropRect.left = Math.max(0, Math.min(cropRect.left + dx, cropRect.right - min));
        if (dragCorner == 1 || dragCorner == 3) cropRect.right = Math.min(w, Math.max(cropRect.right + dx, cropRect.left + min));
        if (dragCorner == 0 || dragCorner == 1) cropRect.top = Math.max(0, Math.min(cropRect.top + dy, cropRect.bottom - min));
        if (dragCorner == 2 || dragCorner == 3) cropRect.bottom = Math.min(h, Math.max(cropRect.bottom + dy, cropRect.top + min));
    }
}
