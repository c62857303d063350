/*
 * Wraps an API client in a StatusCallbackAdapter and enqueues it, returning the pending Status.
 */
package exam.support;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class StatusTaskFactory {
  public final PendingResult<Status> runWithStatus(ApiClient3 apiClient) {
    return apiClient.enqueue(new StatusCallbackAdapter(this, apiClient));
  }
}
