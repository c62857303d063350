/*
 * Per-thread Long that each thread sees as 0 on its first get.
 */
package exam.support;

public final class LongThreadLocal extends ThreadLocal<Long> {

  @Override
  public final Long initialValue() {
    return 0L;
  }
}
