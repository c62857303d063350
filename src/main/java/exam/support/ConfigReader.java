package exam.support;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The manager's link to the measurement service; it disconnects after a minute without use.
 */
public final class ConfigReader extends MeasurementComponent {
    public boolean connected;
    public Boolean serviceAvailable;
    public Bundle defaultParameters;
    public final InactivityTask inactivityTask;
    /** The bound measurement service; null while none is bound. */
    public AuthService serviceObj;

    public ConfigReader(MeasurementManager manager) {
        super(manager);
        this.inactivityTask = new InactivityTask(this, manager);
    }

    /** Checks the call is on the worker thread of a set-up component. */
    public final void refresh() {
        checkOnWorkerThread();
        checkInitialized();
    }

    /** Decides once whether events can go through the measurement service. */
    public final void load() {
        checkOnWorkerThread();
        if (serviceAvailable == null) {
            serviceAvailable = !manager.getSettings().isPackageSide()
                    && MeasurementUtils.isMeasurementServiceEnabled(manager.getContext(), false);
        }
    }

    public final boolean isServiceAvailable() {
        return serviceAvailable != null && serviceAvailable;
    }

    public final boolean isConnected() {
        refresh();
        return connected;
    }

    public final void connect() {
        refresh();
        connected = true;
        inactivityTask.postDelayed2(60000L);
    }

    public final void disconnect() {
        refresh();
        inactivityTask.cancel();
        connected = false;
    }

    /** Puts the stored app instance id into the reference and wakes any waiting caller. */
    public final void fetch(AtomicReference<String> reference) {
        refresh();
        synchronized (reference) {
            reference.set(manager.getPreferenceStore().appInstanceId.get());
            reference.notifyAll();
        }
    }

    public static AuthService getServiceObj(ConfigReader reader) {
        return reader.serviceObj;
    }

    /** Hands an event to the service; with no event there is nothing to send. */
    public final void send(AuthService service, EventRecord record, UploadPayload payload) {
        refresh();
        if (record == null) {
            return;
        }
        try {
            service.send(record, payload);
        } catch (android.os.RemoteException e) {
            manager.getLogger().getError().log("Failed to send event to the service", e);
        }
    }

    /** Each use of the service restarts the inactivity timer. */
    public static void afterSend(ConfigReader reader) {
        reader.refresh();
        reader.inactivityTask.postDelayed2(60000L);
    }

    public final void setDefaultParameters(Bundle parameters) {
        refresh();
        this.defaultParameters = parameters;
    }
}
