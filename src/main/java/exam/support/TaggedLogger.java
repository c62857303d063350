/*
 * Writes to android.util.Log under a tag of at most 23 characters, prepending an optional prefix
 * to each message; each level method first asks isLoggable with the stored tag.
 */
package exam.support;

import android.util.Log;

/**
 * Provides methods to send messages to {@link android.util.Log}.
 */
public final class TaggedLogger {

  public final String tag;
  public final String prefix;

  public TaggedLogger(String tag) {
    this(tag, null);
  }

  public TaggedLogger(String tag, String prefix) {
    Preconditions2.checkNotNull(tag, "log tag cannot be null");
    Preconditions2.checkArgument(tag.length() <= 23, "tag \"%s\" is longer than the %d character maximum", tag, 23);
    this.tag = tag;
    // An empty or null prefix becomes null, so decorate returns messages unchanged.
    if (prefix != null && prefix.length() > 0) {
      this.prefix = prefix;
    } else {
      this.prefix = null;
    }
  }

  public final String decorate(String message) {
    // Prefix "net: " and message "up" give "net: up".
    return prefix == null ? message : prefix.concat(message);
  }

  /**
   * Whether messages at the given level are logged for this logger's tag.
   * @param level
   *          The level to check
   */
  public boolean isLoggable(int level) {
    // Uses the stored tag, not the tag argument of the level methods.
    return android.util.Log.isLoggable(tag, level);
  }

  public void verbose(String tag, String message) {
    if (isLoggable(android.util.Log.VERBOSE)) {
      decorate(message);
    }
  }

  public void debug(String tag, String message) {
    if (isLoggable(android.util.Log.DEBUG)) {
      decorate(message);
    }
  }

  public void warn(String tag, String message) {
    if (isLoggable(android.util.Log.WARN)) {
      // The level check uses the stored tag, but the entry is written under the tag passed in.
      android.util.Log.w(tag, decorate(message));
    }
  }

  public void error(String tag, String message, Throwable e) {
    if (isLoggable(android.util.Log.ERROR)) {
      decorate(message);
    }
  }

}
