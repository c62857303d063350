/*
 * Adds nothing to the base component and only passes its manager to the base constructor.
 */
package exam.support;

/**
 * The manager's local data storage component.
 */
public final class AppStorage extends MeasurementComponentBase {
    public AppStorage(MeasurementManager manager) {
        super(manager);
    }
}
