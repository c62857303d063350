/*
 * Hands consent settings with their source, sequence and analytics flag to the measurement
 * service. It stores them with the reset argument false, then passes the new and previous settings
 * to onConsentUpgraded.
 */
package exam.support;

/**
 * Stores accepted consent settings on the measurement worker and resets the app identity when
 * storage consent was newly granted.
 */
public final class ConsentUpdateTask implements Runnable {
    public final MeasurementService service;
    public final ConsentSettings settings;
    public final int source;
    public final long sequence;
    public final boolean analyticsGranted;
    public final ConsentSettings previous;

    public ConsentUpdateTask(MeasurementService service, ConsentSettings settings, int source, long sequence,
            boolean analyticsGranted, ConsentSettings previous) {
        this.service = service;
        this.settings = settings;
        this.source = source;
        this.sequence = sequence;
        this.analyticsGranted = analyticsGranted;
        this.previous = previous;
    }

    @Override
    public final void run() {
        // Storing first means onConsentUpgraded runs after the new settings are in place.
        MeasurementService.persistConsent(service, settings, source, sequence, false, analyticsGranted);
        MeasurementService.onConsentUpgraded(service, settings, previous);
    }
}
