package exam.support;

/**
 * A conditional user property handed to the measurement service ({@link AuthService}).
 */
public class ConditionalPropertyRecord {
}
