/*
 * Loads an image into an ImageView and notifies an optional listener. On success the bitmap goes
 * to the view through ImageDrawable. On error any running animation is stopped and an error image
 * is shown. Cancelling drops the listener, so later callbacks skip it.
 */
package exam.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageLoadAction extends ImageAction<ImageView> {
	public Callback3 listener;

	public ImageLoadAction(ImageLoader imageLoader, ImageView view, LoadRequest request,
						   int memoryPolicy, int networkPolicy, int errorResId, Drawable errorDrawable, String key, Object tag, Callback3 action, boolean noFade) {

		super(imageLoader, view, request, memoryPolicy, networkPolicy, errorResId, errorDrawable, key, tag, noFade);
		listener = action;
	}

	@Override
	public void cancel() {
		super.cancel();
		if (null != listener) {
			listener = null;
		}
	}

	@Override
	public void onError(Exception e) {
		// If the target view is gone, nothing is shown and the listener hears nothing of the
		// failure.
		ImageView view = target.get();
		if (view != null) {
			Drawable drawable = view.getDrawable();
			if (drawable instanceof Animatable) {
				((Animatable) drawable).stop();
			}
			// A non-zero resource id wins over errorDrawable; with neither set, the view keeps its
			// current drawable.
			if (errorResId != 0) {
				view.setImageResource(errorResId);
			} else if (errorDrawable != null) {
				view.setImageDrawable(errorDrawable);
			}
			if (null != listener) {
				listener.onFailure(e);
			}
		}
	}

	@Override
	public void onComplete(Bitmap bitmap, ImageLoader.LoadedFrom loadedFrom) {
		// A null bitmap breaks this method's contract and fails at once with the action's
		// description.
		if (bitmap == null) {
			throw new AssertionError(String.format("Attempted to complete action with no result!\n%s", this));
		}
		ImageView targetImageView = this.target.get();
		if (targetImageView == null) {
			return;
		}
		Context context = this.imageLoader.context;
		ImageDrawable.setBitmap(targetImageView, context, bitmap, loadedFrom, this.noFade,
				this.imageLoader.indicatorsEnabled);
		if (null != listener) {
			listener.onSuccess();
		}
	}
}
