package exam.support;

/**
 * One logged event inside a {@link LogEvent} batch.
 */
public abstract class LogEventDto {
}
