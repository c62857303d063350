package exam.support;

/**
 * The credential a sign-in flow hands to {@link SignInListener#onCredential}.
 */
public interface CredentialData {
}
