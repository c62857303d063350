/*
 * Routes Google API client work through one Handler, so connection and telemetry state is changed
 * on that handler's looper thread. Public methods such as submitTask, enqueue, registerClient,
 * signOutClients and sendTelemetryPoint only post numbered messages. handleMessage dispatches
 * them: it creates ClientConnection entries in clientsByKey on demand and forwards requests,
 * retries, reconnects and feature checks to them. A session counter is stamped onto each request
 * when it is posted and bumped by signOutAll, so requests queued before a sign-out can be failed
 * with SIGN_OUT_STATUS. Telemetry points are batched in currentTelemetry and flushed by a delayed
 * message, while LOCK guards the singleton and the policy keys.
 */
package exam.support;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.collection.ArraySet;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.common.util.DeviceProperties;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public class GoogleApiManager implements Handler.Callback {
    /**
     * Guards the singleton in getInstance and signOutAll, and the policy and pendingKeys in
     * setPolicy and clearPolicy.
     */
    public static final Object LOCK = new Object();
    public static final Status SIGN_OUT_STATUS = new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "Sign-out occurred while this API call was in progress.");
    public static final Status SIGN_IN_REQUIRED_STATUS = new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "The user must be signed in to make this API call.");
    public static GoogleApiManager instance;
    /**
     * Source of connection request IDs; it starts at 1, so the first ID handed out is 1.
     */
    public final AtomicInteger requestCounter;
    public final Context context;
    @NotOnlyInitialized
    public final Handler handler;
    public final Availability availability;
    public final ClientLibraryChecker connectionChecker;
    /**
     * Sign-out generation: submitTask and enqueue stamp its current value on each request and
     * signOutAll increments it, so requests posted before a sign-out carry an older value than the
     * counter.
     */
    public final AtomicInteger sessionCounter;
    /**
     * Concurrent map, so getClient and the static accessor can read it off the handler thread
     * while handleMessage adds and removes entries.
     */
    public final Map<ApiKey<?>, ClientConnection<?>> clientsByKey;
    public ClientSet policy;
    public final Set<ApiKey<?>> pendingKeys;
    /**
     * Keys of connections that were in progress when getOrCreateConnection reused them; message 10
     * removes and signs them out, then clears the set.
     */
    public final Set<ApiKey<?>> staleKeys;
    /**
     * Volatile because it is read through isEnabled from other threads; the constructor turns it
     * off on automotive devices.
     */
    public volatile boolean enabled;
    /**
     * Set by markDisabled and cleared by message 19; while it is set,
     * isGooglePlayServicesAvailable returns false.
     */
    public boolean disabled;
    public TelemetryLogger telemetryClient;
    /**
     * Pending telemetry batch, or null when nothing is buffered; only message 18 creates it and
     * flushTelemetry clears it.
     */
    public TelemetryData currentTelemetry;
    public long retryDelayMs;
    public long reconnectDelayMs;
    /**
     * Delay before each key's reconnect message 12: 10 s in the foreground and 5 min in the
     * background, switched by message 1.
     */
    public long reportDelayMs;

    public GoogleApiManager(Context context, Looper looper, Availability availability) {
        this.retryDelayMs = 5000L;
        this.reconnectDelayMs = 120000L;
        this.reportDelayMs = 10000L;
        this.disabled = false;
        this.requestCounter = new AtomicInteger(1);
        this.sessionCounter = new AtomicInteger(0);
        this.clientsByKey = new ConcurrentHashMap<>(5, 0.75f, 1);
        this.policy = null;
        this.pendingKeys = new ArraySet<>();
        this.staleKeys = new ArraySet<>();
        this.enabled = true;
        this.context = context;
        // The manager is the handler's callback, so every posted message is handled by
        // handleMessage on the given looper.
        this.handler = new Handler(looper, this);
        this.availability = availability;
        this.connectionChecker = new ClientLibraryChecker(availability);
        if (DeviceProperties.isAuto(context)) {
            this.enabled = false;
        }
        // Message 6 registers the foreground listener on the handler thread rather than in the
        // constructor.
        handler.sendMessage(handler.obtainMessage(6));
    }


    /**
     * Lazily creates the shared instance under LOCK on the shared handler-thread looper, keeping
     * the application context rather than the caller's; later calls ignore their argument and
     * return the same instance.
     */
    public static GoogleApiManager getInstance(Context context) {
        synchronized (LOCK) {
            if (GoogleApiManager.instance == null) {
                Looper looper = HandlerThreads.get().getLooper();
                GoogleApiManager.instance = new GoogleApiManager(context.getApplicationContext(), looper, Availability.getInstance());
            }
            return GoogleApiManager.instance;
        }
    }

    public static void signOutAll() {
        synchronized (LOCK) {
            GoogleApiManager apiManager = GoogleApiManager.instance;
            if (apiManager != null) {
                // The counter is bumped before message 10 is posted to the front of the queue, so
                // requests already queued carry an older session value and stale connections are
                // dropped before those requests are handled.
                apiManager.sessionCounter.incrementAndGet();
                Handler handler = apiManager.handler;
                handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
            }
        }
    }

    /**
     * Attaches a completion listener only when methodKey is nonzero and ClientListener.create
     * returns one; the listener runs through handler::post, so on the handler thread.
     */
    public final <T> void attachListener(RequestSink<T> sink, int methodKey, ApiCall apiCall) {
        if (methodKey != 0) {
            ClientListener listener = ClientListener.create(this, methodKey, apiCall.getApiKey());
            if (listener != null) {
                sink.getTask().addOnCompleteListener(handler::post, listener);
            }
        }
    }

    /**
     * Builds a failure Status that carries the connection result's error code and resolution, with
     * a message naming the API and the result; the builder capacity is only a size hint.
     */
    public static Status buildErrorStatus(ApiKey<?> apiKey, ConnectionResult connectionResult) {
        String apiName = apiKey.getName();
        String connectionResultName = String.valueOf(connectionResult);
        return new Status(connectionResult.getErrorCode(), new StringBuilder(String.valueOf(apiName).length() + 63 + connectionResultName.length()).append("API: ").append(apiName).append(" is not available on this device. Connection failed with: ").append(connectionResultName).toString(), connectionResult.getResolution());
    }

    public static Status createErrorStatus(ApiKey apiKey, ConnectionResult connectionResult) {
        return buildErrorStatus(apiKey, connectionResult);
    }

    public static long getReportDelayMs(GoogleApiManager googleApiManager) {
        return googleApiManager.reportDelayMs;
    }

    public static long getRetryDelayMs(GoogleApiManager googleApiManager) {
        return googleApiManager.retryDelayMs;
    }


    /**
     * getAndIncrement returns the old value, so successive calls yield 1, 2, 3 and so on.
     */
    public final int nextRequestId() {
        return this.requestCounter.getAndIncrement();
    }

    /**
     * Dispatches on msg.what; every known id returns true and an unknown id is logged and returns
     * false. msg.arg1 matters only for message 5, where it carries the request ID.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        ClientConnection connection = null;
        int requestId = msg.arg1;
        int what = msg.what;
        switch (what) {
            case 1:
                // Foreground change: true selects 10 s and false 5 min. Pending reconnect messages
                // are removed and one is rescheduled per key with the new delay, so moving to the
                // background reschedules every key's message 12 for 300000 ms.
                this.reportDelayMs = true == ((Boolean) msg.obj).booleanValue() ? 10000L : 300000L;
                this.handler.removeMessages(12);

                for (final ApiKey<?> next : this.clientsByKey.keySet()) {
                    Handler handler = this.handler;
                    handler.sendMessageDelayed(handler.obtainMessage(12, next), this.reportDelayMs);
                }
                return true;
            case 2:
                ConnectionStatusRequest statusRequest = (ConnectionStatusRequest) msg.obj;
                // A key with no connection reports CANCELED and breaks out of the loop. A
                // connected one reports success with its endpoint name, and a known failure is
                // reported as is. Otherwise the request is queued on the connection and a connect
                // is started.
                for (ApiKey next : statusRequest.getApiKeys()) {
                    connection = this.clientsByKey.get(next);
                    if (connection == null) {
                        statusRequest.setResult(next, new ConnectionResult(ConnectionResult.CANCELED), null);
                        break;
                    }
                    if (connection.isConnected()) {
                        statusRequest.setResult(next, ConnectionResult.RESULT_SUCCESS, connection.getClient().getEndpointName());
                        continue;
                    }
                    ConnectionResult failure = connection.getFailureResult();
                    if (failure != null) {
                        statusRequest.setResult(next, failure, null);
                        continue;
                    }
                    connection.addPendingRequest(statusRequest);
                    connection.connect();
                }
                return true;
            case 3:
                // Message 3 from signOutClients: every connection is reset and immediately
                // reconnected.
                for (final ClientConnection<?> next : this.clientsByKey.values()) {
                    next.reset();
                    next.connect();
                }
                return true;
            case 5:
                // Finds the connection whose request ID matches arg1, as posted by
                // handleConnectionFailed.
                ConnectionResult result = (ConnectionResult) msg.obj;
                for (ClientConnection<?> next : this.clientsByKey.values()) {
                    if (next.getRequestId() == requestId) {
                        connection = next;
                        break;
                    }
                }
                if (connection != null) {
                    // A resolution cancelled by the user fails queued calls with API_NOT_CONNECTED
                    // and a message holding the error string and the original message; any other
                    // error uses buildErrorStatus for the connection's key.
                    if (result.getErrorCode() == ConnectionResult.CANCELED) {
                        String errorString = this.availability.getErrorString(result.getErrorCode());
                        String errorMessage = result.getErrorMessage();
                        ClientConnection.failWithStatus(connection, new Status(CommonStatusCodes.API_NOT_CONNECTED, new StringBuilder(String.valueOf(errorString).length() + 69 + String.valueOf(errorMessage).length()).append("Error resolution was canceled by the user, original error message: ").append(errorString).append(": ").append(errorMessage).toString()));
                    } else {
                        ClientConnection.failWithStatus(connection, buildErrorStatus(ClientConnection.getApiKey(connection), result));
                    }
                } else {
                    // No connection has that request ID, so nothing is failed; the wtf log
                    // includes a stack trace from a new Exception.
                    StringBuilder sb = new StringBuilder(76);
                    sb.append("Could not find API instance ").append(requestId).append(" while trying to fail enqueued calls.");
                    Log.wtf("GoogleApiManager", sb.toString(), new Exception());
                }
                return true;
            case 6:
                // The detector is set up only when the application context is an Application; if
                // the current state cannot be read yet, the report delay starts at the background
                // value of 5 min.
                if ((context.getApplicationContext() instanceof Application)) {
                    BackgroundDetector.initialize((Application) this.context.getApplicationContext());
                    BackgroundDetector.getInstance().addListener(new ForegroundListener(this));
                    if (!BackgroundDetector.getInstance().readCurrentStateIfPossible(true)) {
                        this.reportDelayMs = 300000L;
                    }
                }
                return true;
            case 7:
                getOrCreateConnection((ApiCall) msg.obj);
                return true;
            case 4:
            case 8:
            case 13:
                // A missing connection is created first. The request runs if the connection is not
                // in progress or its session stamp equals the current counter; otherwise it fails
                // with SIGN_OUT_STATUS and the connection is signed out. For example, a request
                // stamped 0 fails if it reaches an in-progress connection after signOutAll has
                // raised the counter to 1.
                RequestWrapper wrapper = (RequestWrapper) msg.obj;
                ClientConnection target = this.clientsByKey.get(wrapper.apiCall.getApiKey());
                if (target == null) {
                    target = getOrCreateConnection(wrapper.apiCall);
                }
                if (!target.isInProgress() || this.sessionCounter.get() == wrapper.sessionId) {
                    target.handleRequest(wrapper.request);
                } else {
                    wrapper.request.failWithStatus(SIGN_OUT_STATUS);
                    target.onSignOut();
                }
                return true;
            case 9:
                // Messages 9, 11 and 12 act only if the key is still registered, so delayed
                // messages for removed connections are ignored.
                if (this.clientsByKey.containsKey(msg.obj)) {
                    this.clientsByKey.get(msg.obj).startRetry();
                }
                return true;
            case 10:
                // Each stale key that is still registered is removed from the map and its
                // connection signed out; the set is cleared after the loop so it is not changed
                // during iteration.
                for (ApiKey<?> staleKey : this.staleKeys) {
                    ClientConnection<?> removed = this.clientsByKey.remove(staleKey);
                    if (removed != null) {
                        removed.onSignOut();
                    }
                }
                this.staleKeys.clear();
                return true;
            case 11:
                if (this.clientsByKey.containsKey(msg.obj)) {
                    this.clientsByKey.get(msg.obj).resume();
                }
                return true;
            case 12:
                if (this.clientsByKey.containsKey(msg.obj)) {
                    this.clientsByKey.get(msg.obj).reconnect();
                }
                return true;
            case 14:
                SignedInRequest signedInRequest = (SignedInRequest) msg.obj;
                ApiKey requestKey = signedInRequest.getApiKey();
                // Unregistered keys answer false; otherwise the answer comes from checkConnected
                // with false as its flag.
                if (!this.clientsByKey.containsKey(requestKey)) {
                    signedInRequest.getCompletionSource().setResult(Boolean.FALSE);
                    return true;
                }
                boolean checkConnected = ClientConnection.checkConnected(this.clientsByKey.get(requestKey), false);
                signedInRequest.getCompletionSource().setResult(checkConnected);
                return true;
            case 15:
                FeatureKey featureRequest = (FeatureKey) msg.obj;
                // Feature messages likewise act only on keys that are still registered.
                if (this.clientsByKey.containsKey(FeatureKey.getKey(featureRequest))) {
                    ClientConnection.onFeatureRequest(this.clientsByKey.get(FeatureKey.getKey(featureRequest)), featureRequest);
                }
                return true;
            case 16:
                FeatureKey featureResult = (FeatureKey) msg.obj;
                if (this.clientsByKey.containsKey(FeatureKey.getKey(featureResult))) {
                    ClientConnection.onFeatureResult(this.clientsByKey.get(FeatureKey.getKey(featureResult)), featureResult);
                }
                return true;
            case 17:
                flushTelemetry();
                return true;
            case 18:
                TelemetryEvent event = (TelemetryEvent) msg.obj;
                // An interval of 0 logs the single point at once, without buffering.
                if (event.intervalMillis == 0) {
                    getTelemetryClient().log(new TelemetryData(event.level, Arrays.asList(event.point)));
                } else {
                    if (this.currentTelemetry != null) {
                        List<TelemetryPoint> list = this.currentTelemetry.getPoints();
                        // A level change or a full batch (size at or above maxCount) cancels the
                        // pending flush and sends the batch now, leaving currentTelemetry null;
                        // otherwise the point joins the batch.
                        if (this.currentTelemetry.getLevel() != event.level || (list != null && list.size() >= event.maxCount)) {
                            this.handler.removeMessages(17);
                            flushTelemetry();
                        } else {
                            this.currentTelemetry.addPoint(event.point);
                        }
                    }
                    // With no open batch, a new one starts with this point and its flush is
                    // scheduled after intervalMillis. With maxCount 3, points one to three share
                    // one batch; the fourth flushes those three and opens a new batch with its own
                    // timer.
                    if (this.currentTelemetry == null) {
                        ArrayList<TelemetryPoint> points = new ArrayList<>();
                        points.add(event.point);
                        this.currentTelemetry = new TelemetryData(event.level, points);
                        Handler handler = this.handler;
                        handler.sendMessageDelayed(handler.obtainMessage(17), event.intervalMillis);
                    }
                }
                return true;
            case 19:
                // Re-enables the manager after markDisabled.
                this.disabled = false;
                return true;
            default:
                StringBuilder sb = new StringBuilder(31);
                sb.append("Unknown message id: ").append(what);
                Log.w("GoogleApiManager", sb.toString());
                return false;
        }
    }

    /**
     * Returns false while disabled or when a telemetry configuration exists and is inactive;
     * otherwise it asks the connection checker with the fixed version argument and accepts codes
     * -1 and 0.
     */
    public final boolean isGooglePlayServicesAvailable() {
        int availabilityCode;
        if (this.disabled) {
            return false;
        }
        TelemetryConfiguration configuration = TelemetryConfigManager.getInstance().getCurrent();
        if (configuration != null && !configuration.isActive()) {
            return false;
        }
        availabilityCode = this.connectionChecker.getAvailabilityCode(this.context, 203400000);
        return availabilityCode == -1 || availabilityCode == 0;
    }

    /**
     * Stamps the request with the session value current at submission, so a signOutAll between
     * posting and handling can fail it; submitTask and enqueue both post message 4.
     */
    public final <O extends Api.Options, ResultT> void submitTask(ApiCall<O> apiCall, int type, TaskBuilder<Api.Client, ResultT> taskBuilder, RequestSink<ResultT> sink, StatusExceptionMapper completionSource) {
        attachListener(sink, taskBuilder.requiredFeatureCode, apiCall);
        TaskOperation operation = new TaskOperation<>(type, taskBuilder, sink, completionSource);
        handler.sendMessage(
                handler.obtainMessage(4, new RequestWrapper(operation, sessionCounter
                        .get(), apiCall)));
    }

    public final <O extends Api.Options> void enqueue(ApiCall<O> apiCall, int type, BaseImplementation.ApiMethodImpl<? extends Result, Api.AnyClient> method) {
        CallbackOperation operation = new CallbackOperation<>(type, method);
        handler.sendMessage(handler.obtainMessage(4, new RequestWrapper(operation, sessionCounter.get(), apiCall)));
    }

    public final void flushTelemetry() {
        if (this.currentTelemetry != null) {
            // A batch with a level above 0 is always logged, and a level 0 batch only when
            // isGooglePlayServicesAvailable is true. The batch is cleared either way, so an unsent
            // batch is dropped.
            if (this.currentTelemetry.getLevel() > 0 || isGooglePlayServicesAvailable()) {
                getTelemetryClient().log(this.currentTelemetry);
            }
            this.currentTelemetry = null;
        }
    }

    /**
     * A failure the user can resolve posts nothing here; any other posts message 5 with the
     * request ID in arg1, so handleMessage fails that connection's queued calls.
     */
    public final void handleConnectionFailed(ConnectionResult connectionResult, int requestId) {
        if (!isUserResolvable(connectionResult, requestId)) {
            handler.sendMessage(handler.obtainMessage(5, requestId, 0, connectionResult));
        }
    }

    public final void sendTelemetryPoint(TelemetryPoint dataPoint, int level, long intervalMillis, int maxPointCount) {
        handler.sendMessage(handler.obtainMessage(18, new TelemetryEvent(dataPoint, level, intervalMillis, maxPointCount)));
    }

    public final boolean isUserResolvable(ConnectionResult connectionResult, int requestId) {
        return this.availability.isUserResolvable(this.context, connectionResult, requestId);
    }

    public static Map getClientsByKey(GoogleApiManager manager) {
        return manager.clientsByKey;
    }

    public static Context getContext(GoogleApiManager manager) {
        return manager.context;
    }

    public static Set getPendingKeys(GoogleApiManager manager) {
        return manager.pendingKeys;
    }

    public static Availability getAvailability(GoogleApiManager manager) {
        return manager.availability;
    }

    public static long getReconnectDelayMs(GoogleApiManager manager) {
        return manager.reconnectDelayMs;
    }

    public static Status getSignInRequiredStatus() {
        return SIGN_IN_REQUIRED_STATUS;
    }

    public static boolean isEnabled(GoogleApiManager manager) {
        return manager.enabled;
    }


    public final void signOutClients() {
        handler.sendMessage(handler.obtainMessage(3));
    }

    public static ClientLibraryChecker getConnectionChecker(GoogleApiManager manager) {
        return manager.connectionChecker;
    }

    public static Object getLock() {
        return LOCK;
    }

    // The flag argument is ignored; the manager is always marked disabled.
    public static void markDisabled(GoogleApiManager manager, boolean value) {
        manager.disabled = true;
    }

    public final ClientConnection getClient(ApiKey<?> apiKey) {
        return this.clientsByKey.get(apiKey);
    }

    /**
     * Only the current policy can clear itself, so a replaced policy cannot wipe the keys of its
     * successor.
     */
    public final void clearPolicy(ClientSet policy) {
        synchronized (LOCK) {
            if (this.policy == policy) {
                this.policy = null;
                this.pendingKeys.clear();
            }
        }
    }

    /**
     * Created on first use and reused afterwards; in this code it is reached from flushTelemetry
     * and message 18 on the handler thread.
     */
    public final TelemetryLogger getTelemetryClient() {
        if (telemetryClient == null) {
            telemetryClient = ClientFactory2.create(context);
        }
        return telemetryClient;
    }

    /**
     * A new policy replaces the pending keys; calling again with the same policy adds its keys to
     * the existing set, where duplicates collapse.
     */
    public final void setPolicy(ClientSet policy) {
        synchronized (LOCK) {
            if (this.policy != policy) {
                this.policy = policy;
                this.pendingKeys.clear();
            }
            this.pendingKeys.addAll(policy.getApiKeys());
        }
    }



    public final void registerClient(ApiCall<?> apiCall) {
        handler.sendMessage(handler.obtainMessage(7, apiCall));
    }

    public static Handler getHandler(GoogleApiManager manager) {
        return manager.handler;
    }

    /**
     * Registers a connection for the key if it is absent and always starts a connect; a reused
     * connection that is in progress is marked stale, so the next message 10 removes it.
     */
    public final ClientConnection<?> getOrCreateConnection(ApiCall<?> apiCall) {
        ApiKey<?> apiKey = apiCall.getApiKey();
        ClientConnection<?> connection = this.clientsByKey.get(apiKey);
        if (connection == null) {
            connection = new ClientConnection<>(this, apiCall);
            this.clientsByKey.put(apiKey, connection);
        }
        if (connection.isInProgress()) {
            this.staleKeys.add(apiKey);
        }
        connection.connect();
        return connection;
    }



    public static ClientSet getPolicy(GoogleApiManager manager) {
        return manager.policy;
    }


}
