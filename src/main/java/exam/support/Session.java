package exam.support;

/**
 * A session that a response bundle may belong to.
 */
public class Session {
}
