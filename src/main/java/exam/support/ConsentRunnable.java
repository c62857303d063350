/*
 * Applies consent settings from a bundle, captured together with a timestamp, but only when the
 * measurement service has no app id configured.
 */
package exam.support;

import android.os.Bundle;
import android.text.TextUtils;

public final class ConsentRunnable implements Runnable {
    public final Bundle extras;

    public final long timestamp;

    public final MeasurementService service;

    public ConsentRunnable(MeasurementService service, Bundle extras, long timestamp) {
        this.service = service;
        this.extras = extras;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        MeasurementService service = this.service;
        Bundle extras = this.extras;
        long timestamp = this.timestamp;
        // A null or empty id leads to consent from the bundle, while a present id only logs that
        // developer consent is used.
        if (TextUtils.isEmpty(service.instance.getAppInfo().getGmpAppId())) {
            service.setConsentFromBundle(extras, 0, timestamp);
        } else {
            service.instance.getLogger().getDebug().log("Using developer consent only; google app id found");
        }
    }
}
