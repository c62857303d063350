package exam.support;

import android.annotation.SuppressLint;

/**
 * A single-method callback that delivers one result of type O.
 */
public interface ValueCallback<O> {

	/**
	 * The operation result.
	 *
	 * @param value
	 *            The result.
	 */
	void onResult(@SuppressLint("UnknownNullness") O value);
}
