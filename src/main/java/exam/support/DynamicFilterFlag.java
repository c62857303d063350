/*
 * Wraps a boolean feature flag as a status check: readiness is always true, and the closed state
 * is whatever the flag currently holds.
 */
package exam.support;

public final class DynamicFilterFlag implements StatusChecker {
    public static final FeatureFlag FLAG;

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final boolean isClosed() {
        // The cast assumes the flag holds a Boolean, and unboxing fails if the value is null.
        return ((Boolean) FLAG.getValue()).booleanValue();
    }

    static {
        FLAG = new FlagBuilder(MeasurementUris.getPhenotypeUri("com.google.android.gms.measurement"))
                .withSettings()
                .commit()
                .booleanFlag("measurement.audience.dynamic_filters.oob_fix", true);
    }
}
