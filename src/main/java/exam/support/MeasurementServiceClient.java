/*
 * Links a measurement component to the remote measurement service. Almost every method first
 * checks it is on the worker thread of an initialized component, then calls the bound service
 * object if there is one. Calls that return without a RemoteException go through afterSend, which
 * posts the 60-second inactivity task again. Query methods fill an AtomicReference under its lock
 * and wake a caller waiting on it, with an empty list when no service is bound or the call fails.
 * Errors are logged, not thrown.
 */
package exam.support;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The manager's link to the measurement service; it disconnects after a minute without use.
 */
public final class MeasurementServiceClient extends MeasurementComponent {
    /**
     * Only connect and disconnect change this flag; it is kept apart from whether serviceObj is
     * set.
     */
    public boolean connected;
    /**
     * Null until load() decides it; the boxed Boolean keeps "not decided yet" apart from false.
     */
    public Boolean serviceAvailable;
    public Bundle defaultParameters;
    public final InactivityTask inactivityTask;
    /** The bound measurement service; null while none is bound. */
    public IMeasurementService serviceObj;

    public MeasurementServiceClient(MeasurementManager manager) {
        super(manager);
        this.inactivityTask = new InactivityTask(this, manager);
    }

    /** Checks the call is on the worker thread of a set-up component. */
    public final void refresh() {
        // Every public call runs this first, so using the client off the worker thread or before
        // setup fails at once.
        checkOnWorkerThread();
        checkInitialized();
    }

    /** Decides once whether events can go through the measurement service. */
    public final void load() {
        checkOnWorkerThread();
        // Decided once, and later calls keep the first answer. On the package side the result is
        // false without asking MeasurementUtils, because && stops at the first false.
        if (serviceAvailable == null) {
            serviceAvailable = !manager.getSettings().isPackageSide()
                    && MeasurementUtils.isMeasurementServiceEnabled(manager.getContext(), false);
        }
    }

    public final boolean isServiceAvailable() {
        // Before load() this reports false, since null counts as not available.
        return serviceAvailable != null && serviceAvailable;
    }

    public final boolean isConnected() {
        refresh();
        return connected;
    }

    public final void connect() {
        refresh();
        connected = true;
        // The 60000 ms delay is the one minute of disuse after which the client disconnects.
        inactivityTask.postDelayed(60000L);
    }

    public final void disconnect() {
        refresh();
        // Cancels the inactivity task posted by connect or afterSend.
        inactivityTask.cancel();
        connected = false;
    }

    /** Puts the stored app instance id into the reference and wakes any waiting caller. */
    public final void fetch(AtomicReference<String> reference) {
        refresh();
        // Setting and notifying under the reference's lock means a caller waiting on the same
        // object wakes with the value already set; notifyAll wakes every waiter.
        synchronized (reference) {
            reference.set(manager.getPreferenceStore().appInstanceId.get());
            reference.notifyAll();
        }
    }

    public static IMeasurementService getServiceObj(MeasurementServiceClient reader) {
        return reader.serviceObj;
    }

    /** Hands an event to the service; with no event there is nothing to send. */
    public final void send(IMeasurementService service, EventRecord record, UploadPayload payload) {
        refresh();
        // A null record returns without calling the service. The service used is the argument, not
        // serviceObj, and afterSend is not called here.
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
    public static void afterSend(MeasurementServiceClient reader) {
        // Called only after a service call returned without an exception, so failed calls leave
        // the timer alone.
        reader.refresh();
        reader.inactivityTask.postDelayed(60000L);
    }

    public final void setDefaultParameters(Bundle parameters) {
        // Stores the bundle as given; nothing here sends it to the service.
        refresh();
        this.defaultParameters = parameters;
    }

    /** Fills reference with the user properties the service holds and wakes the waiting caller. */
    public final void fetch(AtomicReference reference, String appId, String origin, String name, boolean includeInternal) {
        refresh();
        // The whole body runs under the reference's lock, and finally always notifies, so a
        // waiting caller wakes even after a RemoteException; notify wakes a single waiter.
        synchronized (reference) {
            try {
                // Three cases: with no service, an empty list. An empty appId asks for this app's
                // own properties with a freshly built upload payload. A non-empty appId asks for
                // that app's properties by id.
                if (serviceObj == null) {
                    manager.getLogger().getError().log("Failed to get user properties; not connected to service", appId, origin, name);
                    reference.set(java.util.Collections.emptyList());
                } else if (android.text.TextUtils.isEmpty(appId)) {
                    reference.set(serviceObj.getUserProperties(origin, name, includeInternal, manager.getAppInfo().buildUploadPayload(null)));
                    afterSend(this);
                } else {
                    reference.set(serviceObj.getUserPropertiesAs(appId, origin, name, includeInternal));
                    afterSend(this);
                }
            } catch (android.os.RemoteException e) {
                // On failure the reference still gets an empty list, so the waiter never sees the
                // earlier value.
                manager.getLogger().getError().log("Failed to get user properties; remote exception", appId, e);
                reference.set(java.util.Collections.emptyList());
            } finally {
                reference.notify();
            }
        }
    }

    /** Fills reference with the conditional user properties the service holds and wakes the waiting caller. */
    public final void fetchConditional(AtomicReference reference, String appId, String origin, String name) {
        refresh();
        synchronized (reference) {
            try {
                // The cases mirror the user property fetch: no service yields an empty list, an
                // empty appId uses this app's payload, and otherwise the appId is passed.
                if (serviceObj == null) {
                    manager.getLogger().getError().log("Failed to get conditional properties; not connected to service", appId, origin, name);
                    reference.set(java.util.Collections.emptyList());
                } else if (android.text.TextUtils.isEmpty(appId)) {
                    reference.set(serviceObj.getConditionalUserProperties(origin, name, manager.getAppInfo().buildUploadPayload(null)));
                    afterSend(this);
                } else {
                    reference.set(serviceObj.getConditionalUserPropertiesAs(appId, origin, name));
                    afterSend(this);
                }
            } catch (android.os.RemoteException e) {
                manager.getLogger().getError().log("Failed to get conditional properties; remote exception", appId, e);
                reference.set(java.util.Collections.emptyList());
            } finally {
                reference.notify();
            }
        }
    }

    /** Hands the user properties (name to value) the service holds to receiver; empty on failure. */
    public final void getUserProperties(ResultCallback4 receiver, String origin, String name, boolean includeInternal) {
        refresh();
        // The bundle starts empty and is sent in finally, so receiver always gets exactly one
        // bundle. It is empty with no service or after a RemoteException, and otherwise holds one
        // entry per property that has a value.
        Bundle result = new Bundle();
        try {
            if (serviceObj == null) {
                manager.getLogger().getError().log("Failed to get user properties; not connected to service", origin, name);
            } else {
                java.util.List properties = serviceObj.getUserProperties(origin, name, includeInternal, manager.getAppInfo().buildUploadPayload(null));
                if (properties != null) {
                    for (Object property : properties) {
                        // Each element is cast to UserPropertyRecord and null values are skipped;
                        // three records with distinct names, one with a null value, give two
                        // entries.
                        UserPropertyRecord record = (UserPropertyRecord) property;
                        if (record.getValue() != null) {
                            manager.getMeasurementUtils().putParamValue(result, record.name, record.getValue());
                        }
                    }
                }
                afterSend(this);
            }
        } catch (android.os.RemoteException e) {
            manager.getLogger().getError().log("Failed to get user properties; remote exception", origin, e);
        } finally {
            manager.getMeasurementUtils().sendBundleResult(receiver, result);
        }
    }

    public final void setConditionalProperty(ConditionalPropertyRecord record) {
        refresh();
        // With no service bound the property is dropped after logging; nothing here keeps it for
        // later.
        if (serviceObj == null) {
            manager.getLogger().getError().log("Discarding data. Failed to send conditional user property to service");
            return;
        }
        try {
            serviceObj.submit(record, manager.getAppInfo().buildUploadPayload(null));
            afterSend(this);
        } catch (android.os.RemoteException e) {
            manager.getLogger().getError().log("Failed to send conditional user property to the service", e);
        }
    }

    /** A user property is sent as a conditional property that is already active. */
    public final void addUserProperty(UserPropertyRecord record) {
        // Copies the origin, and the record's timestamp as creation time, then sends it like any
        // conditional property. It is likewise dropped when no service is bound.
        ConditionalPropertyRecord property = new ConditionalPropertyRecord(record);
        property.origin = record.origin;
        property.creationTimestamp = record.timestamp;
        property.active = true;
        setConditionalProperty(property);
    }

    public final void logEvent(EventRecord record, String appId) {
        refresh();
        // run() is called directly, so the task executes on the calling worker thread instead of
        // being posted.
        new EventSendTask(this, true, manager.getAppInfo().buildUploadPayload(null), false, record, appId).run();
    }

    /** Has the service drop the analytics data it holds for the app. */
    public final void resetConsentState() {
        refresh();
        // With no service there is nothing to reset, and the call returns without logging.
        if (serviceObj == null) {
            return;
        }
        try {
            serviceObj.resetData(manager.getAppInfo().buildUploadPayload(null));
            afterSend(this);
        } catch (android.os.RemoteException e) {
            manager.getLogger().getError().log("Failed to reset data on the service", e);
        }
    }

    /** Tells the service the stored consent changed; with reset its data is dropped first. */
    public final void setMeasurementEnabledFromApi(boolean reset) {
        refresh();
        // The reset runs first, so data is dropped before the new consent settings are sent; each
        // step returns quietly when no service is bound.
        if (reset) {
            resetConsentState();
        }
        if (serviceObj == null) {
            return;
        }
        try {
            serviceObj.sendConsentSettings(manager.getAppInfo().buildUploadPayload(null));
            afterSend(this);
        } catch (android.os.RemoteException e) {
            manager.getLogger().getError().log("Failed to send consent settings to the service", e);
        }
    }

    /** Consent applies locally unless a service too old for consent (below 200900) is in use. */
    public final boolean isConsentDefault() {
        refresh();
        // True when no service is in use, whether load has not run or found none. Otherwise it
        // depends on the APK version: 200899 gives false and 200900 gives true.
        return !isServiceAvailable() || manager.getMeasurementUtils().getApkVersion() >= 200900;
    }
}
