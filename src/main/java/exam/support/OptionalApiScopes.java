package exam.support;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * The scopes an optional API adds to a client's settings.
 */
public final class OptionalApiScopes {
    public final Set<Scope> scopes;

    public OptionalApiScopes(Set<Scope> scopes) {
        Preconditions2.checkNotNull(scopes);
        this.scopes = scopes;
    }
}
