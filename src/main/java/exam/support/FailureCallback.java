/*
 * Callback that receives the exception from an operation that failed.
 */
package exam.support;

public abstract interface FailureCallback
{
  public abstract void onFailure(Exception exception);
}
