/*
 * Runs one record write on a worker thread. It first calls prepare on the hub that
 * ClientRegistry.hubOf returns for clientHub. It then creates the record when the request's
 * property value is null, or updates it otherwise, passing completionSource to either call.
 */
package exam.support;

public final class ClientTaskRunnable implements Runnable {
   public final ClientRegistry clientHub;
   public final ConditionalPropertyRecord request;
   public final UploadPayload completionSource;

   @Override
   public final void run() {
      ClientRegistry.hubOf(this.clientHub).prepare();
      if(this.request.property.getValue()== null) {
         ClientRegistry.hubOf(this.clientHub).createRecord(this.request, this.completionSource);
      } else {
         ClientRegistry.hubOf(this.clientHub).updateRecord(this.request, this.completionSource);
      }

   }

   public ClientTaskRunnable(ClientRegistry clientHub, ConditionalPropertyRecord request, UploadPayload completionSource) {
      this.clientHub = clientHub;
      this.request = request;
      this.completionSource = completionSource;
   }
}
