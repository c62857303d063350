package exam.support;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public interface AuthCallbacks {

    /**
     * Receives a failed result.
     *
     * @param errorCode the result describing the failure
     */
    void onAuthError(ConnectionResult errorCode);

    /**
     * @param authResult the result to pass along with the scopes
     * @param scopes     the granted scopes
     */
    void onScopesGranted(IAccountAccessor authResult, Set<Scope> scopes);

}
