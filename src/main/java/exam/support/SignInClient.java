package exam.support;

/**
 * Client of the sign-in API.
 */
public interface SignInClient extends Api.Client {
}
