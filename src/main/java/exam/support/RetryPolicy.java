/*
 * Mutable retry counter; the constructor runs reset, which disables retrying, sets the limit to
 * four and zeroes attempts.
 */
package exam.support;

public class RetryPolicy {
  public int attempts;
  public boolean enabled;
  public int maxRetries;

  public RetryPolicy() {
    reset();
  }

  public void reset() {
    this.enabled = false;
    this.maxRetries = 4;
    resetAttempts();
  }

  public void resetAttempts() {
    this.attempts = 0;
  }

  public void incrementAttempts() {
    this.attempts++;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * True only while enabled and fewer than maxRetries attempts are counted; with the default limit
   * of 4, attempts 0 through 3 allow a retry.
   */
  public boolean shouldRetry() {
    if (this.enabled && this.attempts < this.maxRetries) {
      return true;
    }
    return false;
  }
}
