/*
 * Runnable that, when run, asks the registry to prepare the event record with the payload, then
 * processes the prepared record with the same payload.
 */
package exam.support;

public final class RequestRunnable implements Runnable {
    public final ClientRegistry registry;
    public final EventRecord record;
    public final UploadPayload payload;

    @Override public final void run() {
        final ClientRegistry clientRegistry = this.registry;
        final EventRecord eventRecord = this.record;
        final UploadPayload uploadPayload = this.payload;
        // processRecord receives the prepared record rather than the original, so preparation must
        // come first.
        EventRecord prepared = clientRegistry.prepareRecord(eventRecord, uploadPayload);
        clientRegistry.processRecord(prepared, uploadPayload);
    }

    public RequestRunnable(ClientRegistry registry, EventRecord record, UploadPayload payload) {
        this.registry = registry;
        this.record = record;
        this.payload = payload;
    }
}
