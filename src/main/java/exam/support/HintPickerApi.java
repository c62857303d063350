/*
 * Contract for getting a PendingIntent that opens the hint picker for a HintRequest.
 */
package exam.support;

import android.app.PendingIntent;

import com.google.android.gms.auth.api.credentials.HintRequest;

public interface HintPickerApi {
	public abstract PendingIntent getHintPickerIntent(final ApiClient3 googleApiClient,
													  final HintRequest request);
}
