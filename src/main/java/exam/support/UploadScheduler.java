package exam.support;

/**
 * Times uploads: uploadTimer starts once collection is set up.
 */
public final class UploadScheduler extends MeasurementComponent {
    public final UploadTimer uploadTimer;

    public UploadScheduler(MeasurementManager manager) {
        super(manager);
        // Created here but not started. start() must be called later, from the worker thread.
        this.uploadTimer = new UploadTimer(manager);
    }
}
