/*
 * Checked exception that keeps an Intent in resolutionIntent alongside its message.
 */
package exam.support;

import android.content.Intent;

public class ResolutionException extends Exception {
    public final Intent resolutionIntent;

    public ResolutionException(String message, Intent intent) {
        super(message);
        resolutionIntent = intent;
    }
}
