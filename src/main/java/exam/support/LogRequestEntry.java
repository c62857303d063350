package exam.support;

/**
 * One entry of a {@link LogRequest} batch.
 */
public abstract class LogRequestEntry {
}
