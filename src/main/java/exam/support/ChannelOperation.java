/*
 * Adapts a TaskBuilder.Operation into a TaskBuilder: the feature array, auto-resolve flag and
 * required feature code go to the superclass, and dispatch hands the client and completion sink to
 * the wrapped operation.
 */
package exam.support;

import com.google.android.gms.common.Feature;
import android.os.RemoteException;

public final class ChannelOperation extends TaskBuilder {
    public final TaskBuilder.Operation operation;

    public ChannelOperation(TaskBuilder.Operation operation, Feature[] featureArr, boolean autoResolveMissingFeatures, int requiredFeatureCode) {
        super(featureArr, autoResolveMissingFeatures, requiredFeatureCode);
        this.operation = operation;
    }

    @Override // exam.support.TaskBuilder
    public final void dispatch(Api.Client client, RequestSink completionSource) throws RemoteException {
        TaskBuilder.Operation.consumerOf(operation).accept(client, completionSource);
    }
}
