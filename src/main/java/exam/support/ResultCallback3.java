package exam.support;

import com.google.android.gms.common.api.Status;

import android.annotation.SuppressLint;

/** Callback that receives a result together with a status. */
public abstract class ResultCallback3<I> {
  /**
   * Called to deliver the result of the operation to the object.
   *
   * @param info the information object obtained.
   * @param status the status of the operation.
   */
  public abstract void onResult(@SuppressLint("UnknownNullness") I info, Status status);

  public abstract void onCancelled();

  /**
   * Delivers the value by calling {@code onResult(info, null)}.
   *
   * @param info the value obtained.
   */
  public void onSuccess(@SuppressLint("UnknownNullness") I info) {
    onResult(info, null);
  }
}
