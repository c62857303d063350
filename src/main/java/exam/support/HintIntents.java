/*
 * Builds the PendingIntent that opens the credential hint picker. The intent carries the client
 * options' session id (null when there are no options) and the request's phone and email flags,
 * and is wrapped for an activity under REQUEST_CODE. The request must not be null, because its
 * fields are read directly.
 */
package exam.support;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.credentials.HintRequest;

/** Builds the intent that opens the credentials hint picker. */
public final class HintIntents {
    public static final String ACTION_PICKER = "com.google.android.gms.auth.api.credentials.PICKER";
    public static final int REQUEST_CODE = 2000;

    public static PendingIntent createHintPickerIntent(Context context, AuthClients.Client options, HintRequest request) {
        Intent intent = new Intent(ACTION_PICKER)
                .putExtra("logSessionId", options == null ? null : options.logSessionId)
                .putExtra("phoneNumberIdentifierSupported", request.phoneNumberIdentifierSupported)
                .putExtra("emailAddressIdentifierSupported", request.emailAddressIdentifierSupported);
        // FLAG_UPDATE_CURRENT puts these extras into a matching PendingIntent that already exists,
        // instead of keeping its old ones.
        return PendingIntent.getActivity(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
