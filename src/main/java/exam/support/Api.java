/*
 * Describes one API that a client can be built for, and declares the types involved. These are the
 * client contract, the builder that makes a client from given options, the key a client is filed
 * under, and marker interfaces for kinds of options. The constructor passes the builder and the
 * key to Preconditions2.checkNotNull before storing them, but the name is stored unchecked.
 * getBaseClientBuilder and getClientBuilder return the same stored builder.
 */
package exam.support;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * One API a client can be built with: its name, the builder of its client and the key the client is
 * registered under.
 */
public final class Api<O extends Api.Options> {
    public final ClientBuilder<?, O> clientBuilder;
    public final ClientKey<?> clientKey;
    public final String name;

    public <C extends Client> Api(String name, ClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        Preconditions2.checkNotNull(clientBuilder, "Cannot construct an Api with a null ClientBuilder");
        Preconditions2.checkNotNull(clientKey, "Cannot construct an Api with a null ClientKey");
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    /**
     * Returns the same object as getClientBuilder, because only one builder is stored.
     */
    public final ClientBuilder<?, O> getBaseClientBuilder() {
        return clientBuilder;
    }

    public final ClientBuilder<?, O> getClientBuilder() {
        return clientBuilder;
    }

    public final ClientKey<?> getClientKey() {
        return clientKey;
    }

    public final String getName() {
        return name;
    }

    public interface AnyClient extends com.google.android.gms.common.api.Api.AnyClient {
    }

    /** Reports the outcome of a connection attempt of a client. */
    public interface ConnectCallbacks {
        void onReportServiceBinding(ConnectionResult result);
    }

    public interface Client extends AnyClient {
        void connect(ConnectCallbacks callbacks);

        void disconnect();

        boolean isConnected();

        boolean requiresSignIn();

        boolean providesSignIn();

        Intent getSignInIntent();

        void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

        /** Package of the service the client talks to. */
        default String getEndpointName() {
            return Availability.SERVICES_PACKAGE;
        }

        /** Hands over the signed-in account and granted scopes; a client without a remote service keeps none. */
        default void onSignedIn(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        }
    }

    /**
     * Empty key class that overrides neither equals nor hashCode, so keys match only by object
     * identity.
     */
    public static class ClientKey<C extends AnyClient> {
    }

    public abstract static class ClientBuilder<T extends Client, O> {
        /**
         * Equals Integer.MAX_VALUE and is what getPriority returns unless a subclass overrides it.
         */
        public static final int API_PRIORITY_OTHER = Integer.MAX_VALUE;

        public abstract T buildClient(Context context, Looper looper, ClientSettings settings, O options, ApiClient3.ConnectionCallbacks connectionCallbacks, ApiClient3.OnConnectionFailedListener failedListener);

        public int getPriority() {
            return API_PRIORITY_OTHER;
        }

        public List<Scope> getImpliedScopes(O options) {
            // Returns an empty list by default. Subclasses can override it to report scopes for
            // the given options.
            return Collections.emptyList();
        }
    }

    public interface Options {
        interface HasOptions extends Options {
        }

        interface NotRequiredOptions extends Options {
        }

        final class NoOptions implements NotRequiredOptions {
            /**
             * The private constructor means no code outside Api can create a NoOptions, and Api
             * itself creates none.
             */
            private NoOptions() {
            }
        }
    }
}
