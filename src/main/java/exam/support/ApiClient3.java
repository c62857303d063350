/*
 * Provides an abstract client base plus a Builder that assembles and registers concrete clients.
 * Most instance methods throw UnsupportedOperationException, so a subclass must override each one
 * it supports, and it must implement the abstract connect, disconnect, listener, dump and
 * reconnect-style methods. The Builder collects APIs with their options, implied scopes,
 * listeners, a looper and optional activity auto-management. build() then checks sign-in
 * constraints, creates one client per API, wraps them in a GoogleApiClientImpl and adds that to
 * the static instances set. At least one addApi call must come before build, and enableAutoManage
 * must come before build for the activity registration to happen.
 */
package exam.support;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.LifecycleActivity;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

@Deprecated
public abstract class ApiClient3 {
    /**
     * Weak-keyed set: an entry stays only while something else still references that client. The
     * set itself does no locking, so callers synchronize on it, as build does when adding.
     */
    public static final Set<ApiClient3> instances = Collections.newSetFromMap(new WeakHashMap());

    public static Set<ApiClient3> getInstances() {
        Set<ApiClient3> anInstances = ApiClient3.instances;
        // The lock covers only the read of the field. Callers that iterate the returned live set
        // must synchronize on it themselves.
        synchronized (anInstances) {
            return anInstances;
        }
    }

    /**
     * Returns the same set with no locking at all; build wraps its use in a synchronized block.
     */
    public static Set peekInstances() {
        return ApiClient3.instances;
    }

    public <C extends Api.Client> C getClient(Api.ClientKey<C> key) {
        throw new UnsupportedOperationException();
    }

    public <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T enqueue(T call) {
        throw new UnsupportedOperationException();
    }

    public <A extends Api.AnyClient, R extends Result, T extends BaseImplementation.ApiMethodImpl<R, A>> T executeAsync(T call) {
        throw new UnsupportedOperationException();
    }

    public abstract void connect();

    public void reconnect() {
        throw new UnsupportedOperationException();
    }

    public abstract void disconnect();

    public boolean isApiAvailable(CompletionListener listener) {
        throw new UnsupportedOperationException();
    }

    public abstract void registerListener(OnConnectionFailedListener listener);

    public abstract void unregisterListener(OnConnectionFailedListener listener);

    public abstract ConnectionResult blockingConnect();

    public Context getContext() {
        throw new UnsupportedOperationException();
    }

    public Looper getLooper() {
        throw new UnsupportedOperationException();
    }

    public void handleStatus(PendingTransform listener) {
        throw new UnsupportedOperationException();
    }

    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String args[]);

    public abstract PendingResult<Status> clearDefaultAccountAndReconnect();

    @Deprecated
    public static final class Builder {
        public final Context context;
        public final Set<Scope> scopes;
        public final Set<Scope> requiredScopes;
        public final Map<Api<?>, OptionalApiScopes> clientMap;
        public final Map<Api<?>, Api.Options> apiOptions;
        /**
         * -1 means the client is not auto-managed. build registers with AutoManager only when this
         * is 0 or more.
         */
        public int clientId;
        public Availability strategy;
        /**
         * Passed unchanged into GoogleApiClientImpl when the client is built.
         */
        public Api.ClientBuilder<? extends SignInClient,
                SignInOptions> clientFactory;
        public final ArrayList<ConnectionCallbacks> connectionListeners;
        public final ArrayList<OnConnectionFailedListener> failedListeners;
        public Looper looper;
        public int priority;
        public View view;
        public String packageName;
        public String className;
        public Account account;
        public LifecycleActivity lifecycleActivity;
        public OnConnectionFailedListener connectionFailedListener;

        public Builder(Context context) {
            this.scopes = new HashSet();
            this.requiredScopes = new HashSet();
            this.clientMap = new CompactMap();
            this.apiOptions = new CompactMap();
            this.clientId = -1;
            this.strategy = Availability.getInstance();
            this.clientFactory = SignInApis.CLIENT_BUILDER;
            this.connectionListeners = new ArrayList<>();
            this.failedListeners = new ArrayList<>();
            this.context = context;
            // The context must be non-null, since it is dereferenced here. The looper defaults to
            // the main looper until setHandler replaces it.
            this.looper = context.getMainLooper();
            this.packageName = context.getPackageName();
            this.className = context.getClass().getName();
        }

        public Builder enableAutoManage(FragmentActivity hostActivity, int clientId, OnConnectionFailedListener listener) {
            LifecycleActivity lifecycleActivity = new LifecycleActivity(hostActivity);
            // Nothing is stored unless this check passes, so a rejected call leaves the previous
            // auto-manage settings in place.
            Preconditions2.checkCondition(clientId >= 0, "clientId must be non-negative");
            this.clientId = clientId;
            this.connectionFailedListener = listener;
            this.lifecycleActivity = lifecycleActivity;
            return this;
        }

        public <O extends Api.Options.HasOptions> Builder addApiWithOptions(Api<O> api, O optionsApi) {
            Preconditions2.checkNotNull(api, "Api must not be null");
            Preconditions2.checkNotNull(optionsApi, "Null options are not permitted for this Api");

            // The Api is the key, so adding the same Api again replaces its earlier options.
            apiOptions.put(api, optionsApi);

            List list = Preconditions2.checkNotNull(api.getBaseClientBuilder(), "Base client builder must not be null").getImpliedScopes(optionsApi);

            requiredScopes.addAll(list);
            // The Builder always adds implied scopes to both sets together. Because the fields are
            // public, outside code can still make them differ, and build rejects that when a
            // sign-in API is present.
            scopes.addAll(list);
            return this;
        }

        public Builder addApi(Api<? extends Api.Options.NotRequiredOptions> api) {
            Preconditions2.checkNotNull(api, "Api must not be null");
            // A null value marks an API added without options. build's o != null test relies on
            // this.
            apiOptions.put(api, null);

            List list = Preconditions2.checkNotNull(api.getBaseClientBuilder(), "Base client builder must not be null").getImpliedScopes(null);

            requiredScopes.addAll(list);
            scopes.addAll(list);
            return this;
        }

        public Builder addConnectionListener(ConnectionCallbacks listener) {
            Preconditions2.checkNotNull(listener, "Listener must not be null");
            connectionListeners.add(listener);
            return this;
        }

        public Builder addConnectionFailedListener(OnConnectionFailedListener listener) {
            Preconditions2.checkNotNull(listener, "Listener must not be null");
            failedListeners.add(listener);
            return this;
        }

        public Builder setHandler(Handler handler) {
            Preconditions2.checkNotNull(handler, "Handler must not be null");
            // Only the handler's looper is kept; the Handler itself is not stored.
            looper = handler.getLooper();
            return this;
        }

        public Builder enableAutoManage(FragmentActivity hostActivity, OnConnectionFailedListener listener) {
            // Uses clientId 0, so the built client is registered with AutoManager.
            return enableAutoManage(hostActivity, 0, listener);
        }

        public final ClientSettings buildClientSettings() {
            SignInOptions defaultOptions = SignInOptions.DEFAULT;

            // Uses the options given for SignInApis.API if that API was added; otherwise it uses
            // SignInOptions.DEFAULT. clientMap is passed as held, and nothing in the Builder adds
            // to it.
            if (apiOptions.containsKey(SignInApis.API)) {
                defaultOptions = (SignInOptions) apiOptions.get(SignInApis.API);
            }

            return new ClientSettings(account, scopes, clientMap, priority, view, packageName, className, defaultOptions, false);
        }

        public ApiClient3 build() {
            Preconditions2.checkCondition(!apiOptions.isEmpty(), "must call addApi() to add at least one API");

            ClientSettings options = buildClientSettings();
            Api lastApi = null;
            Map options2 = options.getOptionalApis();

            Map checkApis = new CompactMap();
            Map checkClients = new CompactMap();

            ArrayList<ApiCallbacks> serviceConnections = new ArrayList<>();
            boolean addApis = false;

            for (Api api : apiOptions.keySet()) {
                Object o = apiOptions.get(api);
                // An API counts as optional when the settings' optional-API map has a non-null
                // entry for it.
                boolean hasOption = options2.get(api) != null;

                checkApis.put(api, hasOption);
                // One ApiCallbacks serves as both the connection and the failure callback for its
                // client, hence it is passed twice below.
                ApiCallbacks service = new ApiCallbacks(api, hasOption);

                serviceConnections.add(service);
                Api.ClientBuilder factory = Preconditions2.requireNonNull(api.getClientBuilder());
                Api.Client connection = factory.buildClient(context, looper, options, o, service, service);
                checkClients.put(api.getClientKey(), connection);

                if (factory.getPriority() == 1) {
                    // Each priority-1 factory overwrites this flag, so only the last one seen
                    // counts. For example, a priority-1 API added with options followed by one
                    // added through addApi leaves the flag false.
                    addApis = o != null;
                }

                // At most one API may have a client that requires sign-in. A second one throws,
                // naming both APIs.
                if (connection.requiresSignIn()) {
                    if (lastApi != null) {
                        String name = api.getName();
                        throw new IllegalStateException(name + " cannot be used with " + lastApi.getName());
                    }

                    lastApi = api;
                }
            }

            // When a sign-in API is present, three things are rejected: options given to a
            // priority-1 API, an explicit account, and scopes beyond the implied ones.
            if (lastApi != null) {
                if (addApis) {
                    String name = lastApi.getName();
                    throw new IllegalStateException("With using " + name + ", GamesOptions can only be specified within GoogleSignInOptions.Builder");
                }

                Preconditions2.checkConditionFormatted(account == null, "Must not set an account in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead", lastApi.getName());
                Preconditions2.checkConditionFormatted(scopes.equals(requiredScopes), "Must not set scopes in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead.", lastApi.getName());
            }

            int signInMode = GoogleApiClientImpl.determineSignInMode(checkClients.values(), true);

            Context localContext = context;
            ReentrantLock lock = new ReentrantLock();
            Looper localLooper = looper;
            Availability localAvailability = strategy;
            Api.ClientBuilder<? extends SignInClient, SignInOptions> localFactory = clientFactory;

            // The listener lists are handed over as the same objects, not copies.
            ArrayList<ConnectionCallbacks> localListeners = connectionListeners;
            ArrayList<OnConnectionFailedListener> localFailedListeners = failedListeners;
            int localClientId = clientId;
            ClientSettings localSettings = options;
            Map localCheckClients = checkClients;
            Map localApiOptions = checkApis;

            GoogleApiClientImpl impl = new GoogleApiClientImpl(localContext, lock, localLooper, localSettings, localAvailability, localFactory, localApiOptions, localListeners, localFailedListeners, localCheckClients, localClientId, signInMode, serviceConnections);

            synchronized (peekInstances()) {
                // Registration happens under the set's lock because the WeakHashMap-backed set is
                // unsynchronized.
                peekInstances().add(impl);
            }

            if (clientId >= 0) {
                // lifecycleActivity and connectionFailedListener are set only by enableAutoManage,
                // the only method here that makes clientId non-negative.
                AutoManager.forActivity(lifecycleActivity).register(clientId, impl, connectionFailedListener);
            }

            return impl;
        }
    }

    @Deprecated
    public interface ConnectionCallbacks extends CallbackBase {
    }

    @Deprecated
    public interface OnConnectionFailedListener extends ConnectionFailureListener {
    }

}
