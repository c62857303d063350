package exam.support;

/**
 * The client that sends a {@link LogEvent}.
 */
public abstract class ClientInfo {
}
