/*
 * Runnable that defers one call on the given service: run() calls abstract__2 on do__4.a(),
 * passing the stored listener and do__4.final__2().
 */
package exam.support;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final ResultCallback4 listener;

    public ServiceTask(AppMeasurementDynamiteService service, ResultCallback4 listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.service.do__4.a().abstract__2(this.listener, this.service.do__4.final__2());
    }
}
