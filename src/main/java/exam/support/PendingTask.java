/*
 * Mutable holder for an attempt count, a deadline and a payload, bound to an owner that must be
 * non-null and cannot change.
 */
package exam.support;

public final class PendingTask {
  public int attempts;
  public long deadlineMillis;
  public Object payload;
  public final ExtensionRegistryLite owner;

  public PendingTask(ExtensionRegistryLite owner) {
    if (owner == null) {
      throw new NullPointerException();
    }
    this.owner = owner;
  }
}
