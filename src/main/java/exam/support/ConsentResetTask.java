/*
 * Runs three steps on the measurement service in order: reset the analytics data for the
 * timestamp, store the new consent flagged as reset, then report the change from the previous
 * settings. The reset comes first, so the settings that asked for it are stored only after it is
 * done.
 */
package exam.support;

/**
 * Resets the analytics data for consent settings that require it, then stores them like
 * ConsentUpdateTask.
 */
public final class ConsentResetTask implements Runnable {
    public final MeasurementService service;
    public final ConsentSettings settings;
    public final long timestamp;
    public final int source;
    /**
     * source and sequence are only passed on to persistConsent.
     */
    public final long sequence;
    public final boolean analyticsGranted;
    public final ConsentSettings previous;

    public ConsentResetTask(MeasurementService service, ConsentSettings settings, long timestamp, int source, long sequence,
            boolean analyticsGranted, ConsentSettings previous) {
        this.service = service;
        this.settings = settings;
        this.timestamp = timestamp;
        this.source = source;
        this.sequence = sequence;
        this.analyticsGranted = analyticsGranted;
        this.previous = previous;
    }

    @Override
    public final void run() {
        // The false argument is passed to resetAnalyticsData unchanged.
        service.resetAnalyticsData(timestamp, false);
        // Unlike ConsentUpdateTask, this passes true for the reset argument.
        MeasurementService.persistConsent(service, settings, source, sequence, true, analyticsGranted);
        MeasurementService.onConsentUpgraded(service, settings, previous);
    }
}
