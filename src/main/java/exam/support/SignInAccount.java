package exam.support;

/**
 * The account a sign-in request is made for.
 */
public class SignInAccount {
}
