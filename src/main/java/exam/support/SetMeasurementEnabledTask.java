package exam.support;

/**
 * Sets and persists whether measurement is enabled, on the measurement worker.
 */
public final class SetMeasurementEnabledTask implements Runnable {
    public final MeasurementService service;
    /**
     * Boxed; passed on as given, null included.
     */
    public final Boolean enabled;

    public SetMeasurementEnabledTask(MeasurementService service, Boolean enabled) {
        this.service = service;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        service.setMeasurementEnabled(enabled, true);
    }
}
