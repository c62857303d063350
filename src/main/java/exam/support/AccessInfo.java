package exam.support;

/**
 * Caller details the remote flag service checks a permission against.
 */
public class AccessInfo {
}
