package exam.support;

/**
 * Base of the listeners of a sign-in flow ({@link SignInListener}).
 */
public interface BaseListener {
}
