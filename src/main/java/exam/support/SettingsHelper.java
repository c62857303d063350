package exam.support;

/**
 * The measurement service's hold on the manager's settings.
 */
public final class SettingsHelper extends ComponentHolder {
    public SettingsHelper(MeasurementManager manager) {
        super(manager);
    }

    /** Re-reads the settings; only from the measurement worker. */
    public final void refresh() {
        // The thread is checked before the settings are read.
        instance.getTaskRunner().checkOnWorkerThread();
        instance.getSettings();
    }
}
