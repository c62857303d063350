/*
 * Holds a process-wide InstanceSource that starts as DEFAULT_INSTANCE and can be replaced;
 * volatile makes each replacement visible to all threads.
 */
package exam.support;

public final class InstanceHolder {
  public static final InstanceSource DEFAULT_INSTANCE = new DefaultInstanceSource(null);

  public static volatile InstanceSource instance = DEFAULT_INSTANCE;

  /**
   * Returns the current instance.
   */
  public static InstanceSource getInstance() {
    return instance;
  }
}
