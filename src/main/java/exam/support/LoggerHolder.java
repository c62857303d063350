package exam.support;

/**
 * Holds the logger instance in use.
 */
public final class LoggerHolder {

	/**
	 * The no-op logger is the default. Because logger is volatile, a replacement is seen by all
	 * threads.
	 */
	public static final LoggingDelegate DEFAULT = new NoOpLogger(null);

	/**
	 * Logger singleton instance
	 */
	public static volatile LoggingDelegate logger = LoggerHolder.DEFAULT;

	/**
	 * @return the current logger instance
	 */
	public static LoggingDelegate getLogger() {
		return logger;
	}
}
