/*
 * Declares a logging sink with one method per severity, a generic log with and without a
 * throwable, and a level query.
 */
package exam.support;

/**
 * Logging contract with one method per severity plus a level check.
 */
public interface LoggingDelegate {
  /**
   * Only wtf, error and the three-argument log accept a throwable.
   */
  void wtf(String tag, String message, Throwable throwable);
  
  void error(String tag, String message, Throwable throwable);
  
  void debug(String tag, String message);
  
  void info(String tag, String message);
  
  void verbose(String tag, String message);
  
  /**
   * Callers can test this before building an expensive message.
   */
  boolean isLoggable(int level);
  
  void warn(String tag, String message);
  
  void log(String tag, String message, Throwable throwable);

  /**
   * Without a throwable, log goes to debug, not to the three-argument log.
   */
  default void log(String tag, String message) {
    debug(tag, message);
  }
  
  void trace(String tag, String message);
  
  void notice(String tag, String message);
}
