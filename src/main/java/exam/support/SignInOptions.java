package exam.support;

/**
 * Options of the sign-in API; DEFAULT is used when none are given.
 */
public final class SignInOptions implements Api.Options.HasOptions {
    /**
     * One shared instance is enough, since the class holds no state.
     */
    public static final SignInOptions DEFAULT = new SignInOptions();
}
