/*
 * Runnable that fetches a deferred deep link at most once, using a stored flag and a stored retry
 * counter to cap the attempts.
 */
package exam.support;

public final class DeepLinkFetchTask implements Runnable {
  public final MeasurementService task;
  
  public DeepLinkFetchTask(MeasurementService task) {
    this.task = task;
  }
  
  @Override
  public final void run() {
    ComponentHolder componentHolder = this.task;
    componentHolder.start();
    // The flag is set once the link was retrieved or the retries ran out, so later runs stop here.
    if (componentHolder.instance.getPreferenceStore().deepLinkRetrieved.get()) {
      componentHolder.instance.getLogger().getDebug().log("Deferred Deep Link already retrieved. Not fetching again.");
      return;
    } 
    // The count is incremented before the check, so every run counts: a stored 4 becomes 5 and the
    // fetch still runs, while a stored 5 becomes 6 and the flag is set instead.
    long retryCount = componentHolder.instance.getPreferenceStore().deferredLinkRetryCount.get();
    componentHolder.instance.getPreferenceStore().deferredLinkRetryCount.set(1L + retryCount);
    componentHolder.instance.getSettings();
    if (retryCount >= 5L) {
      componentHolder.instance.getLogger().getError().log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
      componentHolder.instance.getPreferenceStore().deepLinkRetrieved.set(true);
      return;
    } 
    componentHolder.instance.fetchDeferredDeepLink();
  }
}
