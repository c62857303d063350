package exam.support;

/**
 * The result of a sign-in call, handed to {@link FinalizeCallbackHandler#finishWithResult}.
 */
public class AuthResult2 {
}
