package exam.support;

/**
 * Holds the logger instance in use.
 */
public final class LoggerHolder {

	/**
	 * The no-op logger is the default. Because logger is volatile, a replacement is seen by all
	 * threads.
	 */
	public static final Logger2 DEFAULT = new NoOpLogger(null);

	/**
	 * Logger singleton instance
	 */
	public static volatile Logger2 logger = LoggerHolder.DEFAULT;

	/**
	 * @return the current logger instance
	 */
	public static Logger2 getLogger() {
		return logger;
	}
}
