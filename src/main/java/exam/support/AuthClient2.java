package exam.support;

/**
 * The client of the auth service that the sign-in callbacks work for.
 */
public class AuthClient2 {
}
