/*
 * Connects a set of Google Play services API clients, chooses a sign-in mode, builds one active
 * connection object, and routes API calls to it. Until setSignInMode creates activeClient,
 * executeAsync parks requests in workQueue, and onConnected later replays them through enqueue. A
 * suspension with cause 1 starts a resuming state that schedules two delayed handler messages and
 * may register an update receiver; cancelResume undoes all of this. connect, disconnect,
 * executeAsync, enqueue and the two static reconnect helpers hold the lock the caller passes in.
 * Connection events reach listeners through listenerManager.
 */
package exam.support;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;

public final class GoogleApiClientImpl extends ApiClient3 implements ClientCallbacks {
    /**
     * Stays null until setSignInMode builds a CompositeClient or a ConnectionHandler; the null
     * checks below decide whether a call is queued, rejected or skipped.
     */
    public ApiClient2 activeClient = null;
    /**
     * The same lock is handed to the active client built in setSignInMode, so both sides guard
     * shared state with one lock.
     */
    public final Lock lock;
    public final Context context;
    public final Availability availability;
    public final ResumeHandler handler;
    /**
     * Holds requests that executeAsync accepts before activeClient exists; onConnected drains it,
     * disconnect cancels it, and enqueue fails it while resuming.
     */
    public final Queue<BaseImplementation.ApiMethodImpl<?, ?>> workQueue = new LinkedList<>();
    /**
     * 120000 ms outside the service side, 10000 ms on it; this is the delay for handler message 1
     * when a resume starts.
     */
    public long connectionTimeoutMs = true != RuntimeChecks.isServiceSide() ? 120000L : 10000L;
    /**
     * Delay for handler message 2 when a resume starts.
     */
    public long resumeDelayMs = 5000L;
    /**
     * Set by onConnectionSuspended and cleared by cancelResume; volatile so a read on another
     * thread sees the latest write.
     */
    public volatile boolean resuming;
    /**
     * Receiver from availability.registerUpdateReceiver, or null when none is registered;
     * cancelResume unregisters it and sets it back to null.
     */
    public RegisteredReceiver connectionHandle;
    /**
     * A non-negative value means the sign-in mode was fixed at construction, and connect and
     * blockingConnect require it to be present.
     */
    public final int autoManageId;
    public final ArrayList<ApiCallbacks> clientList;
    public Set<Scope> scopes;
    public final ClientSettings clientSettings;
    public final Map<Api<?>, Boolean> requiresAuth;
    public final Api.ClientBuilder<? extends SignInClient, SignInOptions> clientBuilder;
    public final WorkRegistry pendingWork;
    public final Looper looper;
    public final ConnectionListenerManager listenerManager;
    /**
     * Requests whose client key is missing here are rejected by executeAsync and enqueue, and the
     * values here drive the choice of sign-in mode.
     */
    public final Map<Api.ClientKey<?>, Api.Client> apiRegistry;
    /**
     * Null until first set; after that setSignInMode refuses any different value.
     */
    public Integer signInMode;
    public final BooleanSupplier statusListener;
    /**
     * Collects calls that enqueue failed during a resume; they are failed again on suspension and
     * released on disconnect.
     */
    public final UnconsumedCallTracker unconsumedCalls = new UnconsumedCallTracker();
    /**
     * Null means no transforms are registered, which handleStatus reports with Log.wtf.
     */
    public Set<PendingTransform> pendingTransforms = null;

    public GoogleApiClientImpl(Context context, Lock lock, Looper looper, ClientSettings clientSettings, Availability availability, Api.ClientBuilder<? extends SignInClient, SignInOptions> clientBuilder, Map<Api<?>, Boolean> map, List<ApiClient3.ConnectionCallbacks> connectionCallbacks, List<ApiClient3.OnConnectionFailedListener> failedListeners, Map<Api.ClientKey<?>, Api.Client> clientCache, int autoManageId, int signInMode, ArrayList<ApiCallbacks> clientList) {
        this.scopes = new HashSet<>();
        this.pendingWork = new WorkRegistry();
        this.signInMode = null;
        this.statusListener = new ReadyCheck(this);
        this.context = context;
        this.lock = lock;
        this.listenerManager = new ConnectionListenerManager(looper, this.statusListener);
        this.looper = looper;
        this.handler = new ResumeHandler(this, looper);
        this.availability = availability;
        this.autoManageId = autoManageId;
        // Only auto-managed clients get a mode here; the others pick one lazily in connect or
        // blockingConnect.
        if (this.autoManageId >= 0) {
            this.signInMode = Integer.valueOf(signInMode);
        }
        this.requiresAuth = map;
        this.apiRegistry = clientCache;
        this.clientList = clientList;

        for (ApiClient3.ConnectionCallbacks callbacks : connectionCallbacks) {
            this.listenerManager.registerConnectionCallbacks(callbacks);
        }

        for (ApiClient3.OnConnectionFailedListener failedListener : failedListeners) {
            this.listenerManager.registerConnectionFailedListener(failedListener);
        }

        this.clientSettings = clientSettings;
        this.clientBuilder = clientBuilder;
    }

    /**
     * Restarts under the lock only while resuming is still set, so a cancelResume that runs first
     * leaves the client stopped; the flag itself is left set.
     */
    public static void reconnectIfResuming(GoogleApiClientImpl googleApiClient) {
        googleApiClient.lock.lock();

        try {
            if (googleApiClient.resuming) {
                googleApiClient.startClient();
            }
        } finally {
            googleApiClient.lock.unlock();
        }

    }

    /**
     * cancelResume returns true only if a resume was in progress and clears it, so the restart
     * happens only in that case.
     */
    public static void reconnectIfCancelled(GoogleApiClientImpl googleApiClient) {
        googleApiClient.lock.lock();

        try {
            if (googleApiClient.cancelResume()) {
                googleApiClient.startClient();
            }
        } finally {
            googleApiClient.lock.unlock();
        }

    }

    /**
     * Example: clients A (requires sign-in) and B (provides sign-in) with useGoogleSignIn true
     * give SIGN_IN_MODE_OPTIONAL; with false they give SIGN_IN_MODE_REQUIRED; with no client
     * requiring sign-in, including an empty list, the result is 3.
     */
    public static int determineSignInMode(Iterable<Api.Client> clients, boolean useGoogleSignIn) {
        boolean requiresAuth = false;
        boolean requiresGoogleSignIn = false;

        Api.Client next;
        // The update clause ORs in providesSignIn after each body, so every client is checked for
        // both flags.
        for (Iterator<Api.Client> iterator = clients.iterator(); iterator.hasNext(); requiresGoogleSignIn |= next.providesSignIn()) {
            next = iterator.next();
            if (next.requiresSignIn()) {
                requiresAuth = true;
            }
        }

        return requiresAuth ? (requiresGoogleSignIn && useGoogleSignIn ? GoogleApiClient.SIGN_IN_MODE_OPTIONAL : GoogleApiClient.SIGN_IN_MODE_REQUIRED) : 3;
    }

    /**
     * Mode 3 is the value determineSignInMode returns when no client requires sign-in; values
     * outside the three known modes print as UNKNOWN.
     */
    public static String signInModeName(int signInMode) {
        switch (signInMode) {
            case GoogleApiClient.SIGN_IN_MODE_REQUIRED:
                return "SIGN_IN_MODE_REQUIRED";
            case GoogleApiClient.SIGN_IN_MODE_OPTIONAL:
                return "SIGN_IN_MODE_OPTIONAL";
            case 3:
                return "SIGN_IN_MODE_NONE";
            default:
                return "UNKNOWN";
        }
    }

    public final void setSignInMode(int signInMode) {
        if (this.signInMode == null) {
            this.signInMode = Integer.valueOf(signInMode);
        } else if (this.signInMode.intValue() != signInMode) {
            String requestedName = signInModeName(signInMode);
            String currentName = signInModeName(this.signInMode);
            // 51 is the combined length of the two fixed phrases (25 + 26), so the buffer fits the
            // message without growing.
            StringBuilder message = new StringBuilder(requestedName.length() + 51 + currentName.length());
            message.append("Cannot use sign-in mode: ").append(requestedName);
            message.append(". Mode was already set to ").append(currentName);
            throw new IllegalStateException(message.toString());
        }

        // The active client is built once; later calls only check the mode.
        if (this.activeClient == null) {
            boolean requiresAuth = false;
            boolean requiresGoogleSignIn = false;

            Api.Client next;
            // Repeats the scan in determineSignInMode over the registered clients.
            for (Iterator<Api.Client> iterator = this.apiRegistry.values().iterator(); iterator.hasNext(); requiresGoogleSignIn |= next.providesSignIn()) {
                next = iterator.next();
                if (next.requiresSignIn()) {
                    requiresAuth = true;
                }
            }

            switch (this.signInMode) {
                case GoogleApiClient.SIGN_IN_MODE_REQUIRED:
                    // REQUIRED needs at least one client that requires sign-in and none that
                    // provides it, then falls through to build a ConnectionHandler.
                    if (!requiresAuth) {
                        throw new IllegalStateException("SIGN_IN_MODE_REQUIRED cannot be used on a GoogleApiClient that does not contain any authenticated APIs. Use connect() instead.");
                    }

                    if (requiresGoogleSignIn) {
                        throw new IllegalStateException("Cannot use SIGN_IN_MODE_REQUIRED with GOOGLE_SIGN_IN_API. Use connect(SIGN_IN_MODE_OPTIONAL) instead.");
                    }
                    break;
                case GoogleApiClient.SIGN_IN_MODE_OPTIONAL:
                    // OPTIONAL builds a CompositeClient only when some client requires sign-in and
                    // returns before the ConnectionHandler line.
                    if (requiresAuth) {
                        this.activeClient = CompositeClient.create(this.context, this, this.lock, this.looper, this.availability, this.apiRegistry, this.clientSettings, this.requiresAuth, this.clientBuilder, this.clientList);
                        return;
                    }
                    break;
            }

            // Reached for mode 3, for REQUIRED after its checks, for OPTIONAL without
            // authenticated clients, and for any other value.
            this.activeClient = new ConnectionHandler(this.context, this, this.lock, this.looper, this.availability, this.apiRegistry, this.clientSettings, this.requiresAuth, this.clientBuilder, this.clientList, this);
        }
    }

    @Override
    public final ConnectionResult blockingConnect() {
        Looper currentLooper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();

        // Compares the current thread's looper with the main looper, so a call on the main thread
        // fails here.
        Preconditions2.checkState(currentLooper != mainLooper, "blockingConnect must not be called on the UI thread");
        this.lock.lock();

        try {
            // Non-auto-managed clients derive the mode with useGoogleSignIn false, so only
            // REQUIRED or 3 can come out; an explicit OPTIONAL mode is rejected.
            if (this.autoManageId >= 0) {
                Preconditions2.checkState(this.signInMode != null, "Sign-in mode should have been set explicitly by auto-manage.");
            } else if (this.signInMode == null) {
                this.signInMode = Integer.valueOf(determineSignInMode(this.apiRegistry.values(), false));
            } else if (this.signInMode.intValue() == GoogleApiClient.SIGN_IN_MODE_OPTIONAL) {
                throw new IllegalStateException("Cannot call blockingConnect() when sign-in mode is set to SIGN_IN_MODE_OPTIONAL. Call connect(SIGN_IN_MODE_OPTIONAL) instead.");
            }

            // Builds activeClient on the first call; the mode passed equals the stored one, so
            // this never hits the mismatch error.
            this.setSignInMode(Preconditions2.requireNonNull(this.signInMode).intValue());
            this.listenerManager.enableCallbacks();
            // The result comes from the active client's getState after callbacks have been
            // enabled.
            return Preconditions2.requireNonNull(this.activeClient).getState();
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void connect() {
        this.lock.lock();

        try {
            // Stays OPTIONAL unless the requested mode replaces it below.
            int mode = GoogleApiClient.SIGN_IN_MODE_OPTIONAL;
            boolean validMode = false;
            if (this.autoManageId >= 0) {
                Preconditions2.checkState(this.signInMode != null, "Sign-in mode should have been set explicitly by auto-manage.");
            } else if (this.signInMode == null) {
                this.signInMode = Integer.valueOf(determineSignInMode(this.apiRegistry.values(), false));
            } else if (this.signInMode.intValue() == GoogleApiClient.SIGN_IN_MODE_OPTIONAL) {
                throw new IllegalStateException("Cannot call connect() when SignInMode is set to SIGN_IN_MODE_OPTIONAL. Call connect(SIGN_IN_MODE_OPTIONAL) instead.");
            }

            int requestedMode = Preconditions2.requireNonNull(this.signInMode).intValue();
            // This second acquire is released in the inner finally, and the outer finally releases
            // the first.
            this.lock.lock();
            // Trace: mode 3 or REQUIRED is copied and valid; OPTIONAL keeps mode as OPTIONAL and
            // is valid (reachable only for auto-managed clients); any other value is copied but
            // invalid, so checkArgument throws.
            if (requestedMode != 3 && requestedMode != GoogleApiClient.SIGN_IN_MODE_REQUIRED) {
                if (requestedMode != GoogleApiClient.SIGN_IN_MODE_OPTIONAL) {
                    mode = requestedMode;
                } else {
                    validMode = true;
                }
            } else {
                mode = requestedMode;
                validMode = true;
            }

            try {
                Preconditions2.checkArgument(validMode, (new StringBuilder(33)).append("Illegal sign-in mode: ").append(mode).toString());
                this.setSignInMode(mode);
                this.startClient();
            } finally {
                this.lock.unlock();
            }
        } finally {
            this.lock.unlock();
        }

    }

    @Override
    public final void disconnect() {
        this.lock.lock();

        try {
            // Tracked failed calls are released before the active client disconnects.
            this.unconsumedCalls.release();
            if (this.activeClient != null) {
                this.activeClient.disconnect();
            }

            this.pendingWork.releaseAll();
            Iterator<BaseImplementation.ApiMethodImpl<?, ?>> iterator = this.workQueue.iterator();

            while (iterator.hasNext()) {
                // Each queued request gets zaa(null) and is then cancelled before the queue is
                // emptied.
                BasePendingResult<?> result = iterator.next();
                result.zaa(null);
                result.cancel();
            }

            this.workQueue.clear();
            // Without an active client the method returns here and skips cancelResume and
            // disableCallbacks.
            if (this.activeClient == null) {
                return;
            }

            this.cancelResume();
            this.listenerManager.disableCallbacks();
        } finally {
            this.lock.unlock();
        }

    }

    @Override
    public final void reconnect() {
        // Runs without the lock; reading the field once into a local means the null check and the
        // call use the same reference.
        ApiClient2 client = this.activeClient;
        if (client != null) {
            client.reconnect();
        }
    }

    @Override
    public final <C extends Api.Client> C getClient(Api.ClientKey<C> key) {
        // Throws through checkNotNull when the key was never registered; the unchecked cast relies
        // on the registry mapping each key to its own client type.
        Api.Client client = this.apiRegistry.get(key);
        Preconditions2.checkNotNull(client, "Appropriate Api was not requested.");
        return (C) client;
    }

    public final boolean isConnected() {
        // False before the first connect, since activeClient is still null.
        ApiClient2 client = this.activeClient;
        return client != null && client.isConnected();
    }

    @Override
    public final boolean isApiAvailable(CompletionListener feature) {
        ApiClient2 client = this.activeClient;
        // Delegates to the active client's handle, and returns false when no client exists yet.
        return client != null && client.handle(feature);
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final Looper getLooper() {
        return this.looper;
    }

    @Override
    public final <A extends Api.AnyClient, R extends Result, T extends BaseImplementation.ApiMethodImpl<R, A>> T executeAsync(T request) {
        com.google.android.gms.common.api.Api<?> api = request.getApi();
        boolean hasApi = this.apiRegistry.containsKey(request.getClientKey());
        String apiName;
        if (api != null) {
            apiName = api.getName();
        } else {
            apiName = "the API";
        }

        // 65 is the length of the two fixed phrases (41 + 24); the message is built even when the
        // check passes.
        StringBuilder message = new StringBuilder(65 + String.valueOf(apiName).length());
        message.append("GoogleApiClient is not configured to use ").append(apiName);
        message.append(" required for this call.");
        Preconditions2.checkArgument(hasApi, message.toString());
        this.lock.lock();

        try {
            // Parked for onConnected to replay; the caller gets back the same object.
            if (this.activeClient == null) {
                this.workQueue.add(request);
                return request;
            }

            // The caller receives whatever register returns, which may differ from the object
            // passed in.
            request = this.activeClient.register(request);
        } finally {
            this.lock.unlock();
        }

        return request;
    }

    @Override
    public final <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T enqueue(T request) {
        com.google.android.gms.common.api.Api<?> api = request.getApi();
        boolean hasApi = this.apiRegistry.containsKey(request.getClientKey());
        String apiName;
        if (api != null) {
            apiName = api.getName();
        } else {
            apiName = "the API";
        }

        StringBuilder message = new StringBuilder(65 + String.valueOf(apiName).length());
        message.append("GoogleApiClient is not configured to use ").append(apiName);
        message.append(" required for this call.");
        Preconditions2.checkArgument(hasApi, message.toString());
        this.lock.lock();

        try {
            // Unlike executeAsync, this path throws instead of queuing when no active client
            // exists.
            if (this.activeClient == null) {
                throw new IllegalStateException("GoogleApiClient is not connected yet.");
            }

            // While resuming, the new request joins the queue and every queued request, including
            // it, is tracked and failed; for example, two waiting requests plus the new one give
            // three failures and an empty queue.
            if (this.resuming) {
                this.workQueue.add(request);

                while (!this.workQueue.isEmpty()) {
                    BaseImplementation.ApiMethodImpl queued = this.workQueue.remove();
                    this.unconsumedCalls.add(queued);
                    queued.setFailedResult(Status.RESULT_INTERNAL_ERROR);
                }

                return request;
            }

            request = this.activeClient.enqueue(request);
        } finally {
            this.lock.unlock();
        }

        return request;
    }

    @Override
    public final void unregisterListener(ApiClient3.OnConnectionFailedListener failedListener) {
        this.listenerManager.unregisterConnectionFailedListener(failedListener);
    }

    @Override
    public final void registerListener(ApiClient3.OnConnectionFailedListener failedListener) {
        this.listenerManager.registerConnectionFailedListener(failedListener);
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        // Each replayed request takes the lock again inside enqueue and fails there if resuming is
        // set; listeners are told only after the queue is empty.
        while (!this.workQueue.isEmpty()) {
            this.enqueue((BaseImplementation.ApiMethodImpl) this.workQueue.remove());
        }

        this.listenerManager.notifyConnected(connectionHint);
    }

    @Override
    public final void onConnectionSuspended(int cause, boolean allowResume) {
        // A resume starts only for cause 1 with allowResume false and no resume already running,
        // so repeated suspensions schedule no duplicate messages.
        if (cause == 1) {
            if (!allowResume && !this.resuming) {
                this.resuming = true;
                // The update receiver is registered at most once per resume and never on the
                // service side.
                if (this.connectionHandle == null && !RuntimeChecks.isServiceSide()) {
                    try {
                        this.connectionHandle = this.availability.registerUpdateReceiver(this.context.getApplicationContext(), new ResumeCallback(this));
                    } catch (SecurityException e) {
                        // Receiver registration is best effort; the delayed messages below still run.
                    }
                }

                // With the defaults, message 2 arrives after 5000 ms and message 1 after 120000
                // ms, or after 10000 ms on the service side.
                this.handler.sendMessageDelayed(this.handler.obtainMessage(1), this.connectionTimeoutMs);
                this.handler.sendMessageDelayed(this.handler.obtainMessage(2), this.resumeDelayMs);
            }

            cause = 1;
        }

        // Copying to an array lets the loop work on a fixed snapshot even if the tracker's
        // collection changes during zab.
        BasePendingResult[] pendingResults = this.unconsumedCalls.calls.toArray(new BasePendingResult[0]);

        for (BasePendingResult pendingResult : pendingResults) {
            pendingResult.zab(UnconsumedCallTracker.FAILURE_STATUS);
        }

        this.listenerManager.notifyConnectionSuspended(cause);
        this.listenerManager.disableCallbacks();
        // Cause 2 restarts the client at once; startClient turns on again the callbacks that were
        // just disabled.
        if (cause == 2) {
            this.startClient();
        }

    }

    @Override
    public final void dump(String indent, FileDescriptor fd, PrintWriter writer, String[] args) {
        // Writes the context, resume flag and both queue sizes, then the active client's own dump
        // if one exists.
        writer.append(indent).append("mContext=").println(this.context);
        writer.append(indent).append("mResuming=").print(this.resuming);
        writer.append(" mWorkQueue.size()=").print(this.workQueue.size());
        writer.append(" mUnconsumedApiCalls.size()=").println(this.unconsumedCalls.calls.size());
        if (this.activeClient != null) {
            this.activeClient.dump(indent, fd, writer, args);
        }

    }

    /**
     * Removes both delayed messages so neither one fires after a cancel; returns whether a resume
     * was in fact stopped.
     */
    public final boolean cancelResume() {
        if (!this.resuming) {
            return false;
        } else {
            this.resuming = false;
            this.handler.removeMessages(2);
            this.handler.removeMessages(1);
            if (this.connectionHandle != null) {
                this.connectionHandle.unregister();
                this.connectionHandle = null;
            }

            return true;
        }
    }

    /**
     * Passes null for the descriptor and the arguments, and the active client's dump receives the
     * same nulls.
     */
    public final String dumpState() {
        StringWriter stringWriter = new StringWriter();
        this.dump("", null, new PrintWriter(stringWriter), null);
        return stringWriter.toString();
    }

    /**
     * Needs setSignInMode to have built activeClient first, otherwise requireNonNull throws.
     */
    public final void startClient() {
        this.listenerManager.enableCallbacks();
        Preconditions2.requireNonNull(this.activeClient).connect();
    }

    @Override
    public final void handleStatus(PendingTransform transform) {
        this.lock.lock();

        try {
            // A missing set or a transform that is not in it is logged with Log.wtf, and the
            // method returns without stopping the client.
            Set<PendingTransform> transforms = this.pendingTransforms;
            if (transforms == null) {
                Log.wtf("GoogleApiClientImpl", "Attempted to remove pending transform when no transforms are registered.", new Exception());
                return;
            }

            if (!transforms.remove(transform)) {
                Log.wtf("GoogleApiClientImpl", "Failed to remove pending transform - this may lead to memory leaks!", new Exception());
                return;
            }

            // Re-reads the set under a nested acquire that the inner finally releases; if other
            // transforms remain, the client keeps running.
            this.lock.lock();

            try {
                transforms = this.pendingTransforms;
                if (transforms != null && !transforms.isEmpty()) {
                    return;
                }
            } finally {
                this.lock.unlock();
            }

            // Only removing the last transform reaches onStop on the active client.
            ApiClient2 client = this.activeClient;
            if (client != null) {
                client.onStop();
            }
        } finally {
            this.lock.unlock();
        }

    }

    @Override
    public final PendingResult<Status> clearDefaultAccountAndReconnect() {
        // Needs a live connection; a null mode passes the second check, and only OPTIONAL is
        // refused.
        Preconditions2.checkState(this.isConnected(), "GoogleApiClient is not connected yet.");
        Integer mode = this.signInMode;
        Preconditions2.checkState(mode == null || mode.intValue() != GoogleApiClient.SIGN_IN_MODE_OPTIONAL, "Cannot use clearDefaultAccountAndReconnect with GOOGLE_SIGN_IN_API");
        StatusPendingResult pendingResult = new StatusPendingResult(this);
        // If this client already holds the common API, it clears the account itself with the
        // reconnect flag false.
        if (this.apiRegistry.containsKey(CommonApiConstants.CLIENT_KEY)) {
            this.clearDefaultAccount(this, pendingResult, false);
        } else {
            // Otherwise a temporary client is built; the reference is filled after build but
            // before connect, so callbacks created earlier can reach it once it connects.
            AtomicReference<ApiClient3> clientReference = new AtomicReference<>();
            ClearAccountConnectionCallback connectionCallback = new ClearAccountConnectionCallback(this, clientReference, pendingResult);
            ClearAccountFailureListener failureListener = new ClearAccountFailureListener(this, pendingResult);
            ApiClient3.Builder builder = new ApiClient3.Builder(this.context);
            builder.addApi((Api) CommonApiConstants.API);
            builder.addConnectionListener(connectionCallback);
            builder.addConnectionFailedListener(failureListener);
            // The temporary client delivers its callbacks through this client's handler.
            builder.setHandler(this.handler);
            ApiClient3 client = builder.build();
            clientReference.set(client);
            client.connect();
        }

        return pendingResult;
    }

    public final void clearDefaultAccount(ApiClient3 client, StatusPendingResult pendingResult, boolean reconnect) {
        // The status result goes to a StatusResultCallback that carries the pending result, the
        // reconnect flag and the client used.
        CommonApiConstants.SERVICE.runWithStatus(client).setResultCallback(new StatusResultCallback(this, pendingResult, reconnect, client));
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        // If availability reports the error code as an update in progress, the resume stays active
        // and listeners hear nothing; otherwise the resume is cancelled and the failure reaches
        // listeners.
        if (!this.availability.isUpdating(this.context, result.getErrorCode())) {
            this.cancelResume();
        }

        if (!this.resuming) {
            this.listenerManager.notifyConnectionFailed(result);
            this.listenerManager.disableCallbacks();
        }

    }

    public static void revokeAndContinue(GoogleApiClientImpl clientImpl, ApiClient3 client, StatusPendingResult pendingResult, boolean reconnect) {
        // Static hook that calls clearDefaultAccount with the reconnect flag set to true.
        clientImpl.clearDefaultAccount(client, pendingResult, true);
    }

    public static Context peekContext(GoogleApiClientImpl clientImpl) {
        // Static accessor that returns the stored context.
        return clientImpl.context;
    }
}
