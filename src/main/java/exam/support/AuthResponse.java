package exam.support;

/**
 * A response of the sign-in service, as passed on by {@link ForwardingSink}.
 */
public interface AuthResponse {
}
