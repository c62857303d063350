/*
 * A manager-bound component whose only code is the constructor, which passes the manager up to
 * MeasurementComponentBase.
 */
package exam.support;

/**
 * Runs the manager's network requests on the network thread.
 */
public final class NetworkHelper extends MeasurementComponentBase {
    public NetworkHelper(MeasurementManager manager) {
        super(manager);
    }
}
