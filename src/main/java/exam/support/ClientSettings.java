/*
 * Holds the settings a client is built with: the account, required scopes, optional scopes per
 * API, flags, view, package and class names, and sign-in options, plus a session id that can be
 * set later. The constructor turns null inputs into an empty set, an empty map or the default
 * sign-in options. It also computes once the union of the required scopes and every optional API's
 * scopes. The nested Builder gathers the account, scopes, names and sign-in options.
 * getApplicableScopes merges one API's optional scopes on demand.
 */
package exam.support;

import androidx.collection.ArraySet;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ClientSettings
{
    public final String packageName;
    public final int flags;
    public final String className;
    public final Set<Scope> scopes;
    public final SignInOptions signInOptions;
    /**
     * The only non-final field: it is null until setSessionId is called after construction.
     */
    public Integer sessionId;
    /**
     * Computed once in the constructor from copies, so later changes to the caller's sets are not
     * reflected here.
     */
    public final Set<Scope> allScopes;
    public final Account account;
    public final View view;
    public final Map<Api<?>, OptionalApiScopes> optionalApis;
    
    /**
     * Null set becomes an empty set, null map an empty map, and null sign-in options become
     * SignInOptions.DEFAULT.
     */
    public ClientSettings(final Account account, final Set<Scope> set, Map<Api<?>, OptionalApiScopes> optionalApis, final int flags, final View view, final String packageName, final String className, final SignInOptions signInOptions, final boolean b) {
        this.account = account;
        Set<Scope> scopes;
        if (set == null) {
            scopes = Collections.emptySet();
        }
        else {
            // Wrapped as a read-only view, not copied, so changes the caller later makes to its
            // set show through getScopes.
            scopes = Collections.unmodifiableSet(set);
        }
        this.scopes = scopes;
        if (optionalApis == null) {
            optionalApis = Collections.emptyMap();
        }
        // Stored as passed, without a read-only wrapper.
        this.optionalApis = optionalApis;
        this.view = view;
        this.flags = flags;
        this.packageName = packageName;
        this.className = className;
        if (signInOptions == null) {
            this.signInOptions = SignInOptions.DEFAULT;
        }
        else {
            this.signInOptions = signInOptions;
        }
        // Required scopes plus the scopes of every optional API.
        final HashSet<Scope> allScopes = new HashSet<>(this.scopes);
        // Example: required {A}, API X optional {B}, API Y optional {A, C} gives allScopes {A, B,
        // C}, because the HashSet collapses the duplicate A.
        final Iterator<OptionalApiScopes> iterator = optionalApis.values().iterator();
        while (iterator.hasNext()) {
            allScopes.addAll(iterator.next().scopes);
        }
        this.allScopes = Collections.unmodifiableSet(allScopes);
    }

    /**
     * Unknown API or empty optional scopes returns the shared read-only required set; otherwise a
     * new mutable set, e.g. required {A} plus API scopes {B} gives {A, B}.
     */
    public Set<Scope> getApplicableScopes(final Api<?> api) {
        final OptionalApiScopes apiScopes = this.optionalApis.get(api);
        if (apiScopes != null && !apiScopes.scopes.isEmpty()) {
            final Set<Scope> set = new HashSet<>(this.scopes);
            set.addAll(apiScopes.scopes);
            return set;
        }
        return this.scopes;
    }

    public final String getClassName() {
        return this.className;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public final Map<Api<?>, OptionalApiScopes> getOptionalApis() {
        return this.optionalApis;
    }

    public final void setSessionId(final Integer sessionId) {
        this.sessionId = sessionId;
    }

    public Account getAccount() {
        return this.account;
    }

    public Set<Scope> getScopes() {
        return this.scopes;
    }

    /**
     * With no account set, a new placeholder account of type "com.google" is returned on each
     * call.
     */
    public Account getAccountOrDefault() {
        final Account account = this.account;
        if (account != null) {
            return account;
        }
        return new Account("<<default account>>", "com.google");
    }

    public final SignInOptions getSignInOptions() {
        return this.signInOptions;
    }

    @Deprecated
    public String getAccountName() {
        final Account account = this.account;
        if (account != null) {
            return account.name;
        }
        return null;
    }

    public Set<Scope> getAllScopes() {
        return this.allScopes;
    }

    public final Integer getSessionId() {
        return this.sessionId;
    }
    
    /**
     * build passes no optional APIs, zero flags, no view and false, so those values are only
     * reachable through the full constructor.
     */
    public static final class Builder
    {
        public Account account;
        public ArraySet<Scope> scopes;
        public String packageName;
        public String className;
        public SignInOptions signInOptions;
        
        public Builder() {
            // Starts at DEFAULT; no setter is shown, so build passes DEFAULT unless the public
            // field is assigned directly.
            this.signInOptions = SignInOptions.DEFAULT;
        }
        
        public final Builder setAccount(final Account account) {
            this.account = account;
            return this;
        }
        
        public final Builder addScopes(final Collection<Scope> collection) {
            // Created lazily; if addScopes is never called, scopes stays null and the constructor
            // turns it into an empty set.
            if (this.scopes == null) {
                this.scopes = new ArraySet<Scope>();
            }
            this.scopes.addAll(collection);
            return this;
        }
        
        public final Builder setClassName(final String className) {
            this.className = className;
            return this;
        }
        
		public Builder setPackageName(final String packageName) {
            this.packageName = packageName;
            return this;
        }
        
        public ClientSettings build() {
            return new ClientSettings(this.account, this.scopes, null, 0, null, this.packageName, this.className, this.signInOptions, false);
        }
    }
}
