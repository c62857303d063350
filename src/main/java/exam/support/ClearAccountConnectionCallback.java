/*
 * When the helper client connects, passes the owner, the client held in the shared reference and
 * the pending result to GoogleApiClientImpl.revokeAndContinue.
 */
package exam.support;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Once the helper client has connected, clears the default account through it.
 */
public final class ClearAccountConnectionCallback implements ApiClient3.ConnectionCallbacks {
    public final GoogleApiClientImpl owner;
    public final AtomicReference<ApiClient3> clientReference;
    public final StatusPendingResult pendingResult;

    public ClearAccountConnectionCallback(GoogleApiClientImpl owner, AtomicReference<ApiClient3> clientReference, StatusPendingResult pendingResult) {
        this.owner = owner;
        this.clientReference = clientReference;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        // The client is read when the callback fires, so it must already be stored in
        // clientReference before the connection completes.
        GoogleApiClientImpl.revokeAndContinue(owner, Preconditions2.checkNotNull(clientReference.get()), pendingResult, true);
    }

    /**
     * A suspension is ignored and leaves pendingResult unset.
     */
    @Override
    public final void onConnectionSuspended(int cause) {
    }
}
