package exam.support;

/**
 * A user attribute handed to the measurement service ({@link AuthService}).
 */
public class RequestRecord {
}
