/*
 * Runnable that delivers one event to the measurement service, optionally with an extras record,
 * and then tells the client that the send finished.
 */
package exam.support;

/**
 * A task to send single event to the service
 */
public final class EventSendTask implements Runnable {
  public final boolean skipExtras;
  public final UploadPayload event;
  public final EventRecord extras;
  public final String eventName;
  public final MeasurementServiceClient service;

  public EventSendTask(MeasurementServiceClient service, boolean skipExtras, UploadPayload event,
      boolean uploadExtras, EventRecord extras, String eventName) {
    this.service = service;
    this.event = event;
    this.skipExtras = uploadExtras;
    this.extras = extras;
    this.eventName = eventName;
  }

  @Override public final void run() {
    MeasurementServiceClient service = this.service;
    IMeasurementService serviceObj = MeasurementServiceClient.getServiceObj(service);
    // With no service object, the event is logged as discarded and afterSend is not called.
    if (serviceObj == null) {
      service.instance.getLogger().getError().log(
          "Discarding data. Failed to send event to service"
      );
      return;
    }
    Preconditions2.checkNotNull(event);

    // Extras are replaced by null when skipExtras is set, and afterSend runs only after send
    // returns.
    service.send(serviceObj, skipExtras ? null : extras, event);
    MeasurementServiceClient.afterSend(this.service);
  }
}
