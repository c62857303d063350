package exam.support;

/**
 * Connection details sent with a service binder.
 */
public class ConnectionInfo {
}
