package exam.support;

/** The options of the auth proxy API; the client takes none. */
public final class AuthClientOptions implements Api.Options.HasOptions {
}
