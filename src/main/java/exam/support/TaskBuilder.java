package exam.support;

import android.os.RemoteException;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.RemoteCall;

/**
 * A call run against a connected client that completes its request sink; it may need features of the service.
 */
public abstract class TaskBuilder<A extends Api.Client, ResultT> {
    public final Feature[] features;
    public final boolean autoResolveMissingFeatures;
    public final int requiredFeatureCode;

    public TaskBuilder(Feature[] features, boolean autoResolveMissingFeatures, int requiredFeatureCode) {
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
        this.requiredFeatureCode = requiredFeatureCode;
    }

    /**
     * Runs the call against the connected client. It may throw RemoteException when the binder
     * call fails.
     */
    public abstract void dispatch(Api.Client client, RequestSink<ResultT> completionSource) throws RemoteException;

    public Feature[] getFeatures() {
        return features;
    }

    /**
     * Missing features are only resolved for calls that name features.
     */
    public boolean shouldAutoResolve() {
        return features != null && autoResolveMissingFeatures;
    }

    /**
     * A new builder has no call and no features, and autoResolveMissingFeatures starts out true.
     */
    public static <A extends Api.Client, ResultT> Operation<A, ResultT> newBuilder() {
        return new Operation<>();
    }

    /**
     * Collects the remote call and the features it needs, then builds the call.
     */
    public static class Operation<A extends Api.Client, ResultT> {
        public RemoteCall<A, RequestSink<ResultT>> call;
        public Feature[] features;
        /**
         * On by default, but shouldAutoResolve also needs features to be named.
         */
        public boolean autoResolveMissingFeatures = true;
        public int requiredFeatureCode;

        public Operation<A, ResultT> setCall(RemoteCall<A, RequestSink<ResultT>> call) {
            this.call = call;
            return this;
        }

        /**
         * Replaces any features set before. Called with no arguments, it stores an empty array,
         * not null, so shouldAutoResolve can still be true.
         */
        public Operation<A, ResultT> setFeature(Feature... features) {
            this.features = features;
            return this;
        }

        public TaskBuilder<A, ResultT> build() {
            // Building without setCall is rejected here, before any ChannelOperation is made.
            Preconditions2.checkArgument(call != null, "execute parameter required");
            return new ChannelOperation(this, features, autoResolveMissingFeatures, requiredFeatureCode);
        }

        public static RemoteCall consumerOf(Operation operation) {
            return operation.call;
        }
    }
}
