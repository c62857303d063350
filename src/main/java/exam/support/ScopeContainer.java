/*
 * Holds a publicly assignable set of API scopes and has no logic of its own.
 */
package exam.support;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class ScopeContainer {
    public Set<Scope> scopes;
}
