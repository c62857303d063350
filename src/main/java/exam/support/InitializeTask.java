/*
 * Runs the measurement manager's setup as a Runnable. It first calls the static initialize with
 * the options, then applies the consent settings taken from those same options.
 */
package exam.support;

/**
 * The manager's setup that runs on the worker thread.
 */
public final class InitializeTask implements Runnable {
    public final MeasurementManager manager;
    public final MeasurementOptions options;

    public InitializeTask(MeasurementManager manager, MeasurementOptions options) {
        this.manager = manager;
        this.options = options;
    }

    @Override
    public final void run() {
        MeasurementManager.initialize(manager, options);
        manager.initializeConsent(options.consentSettings);
    }
}
