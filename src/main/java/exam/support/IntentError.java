package exam.support;

import android.content.Intent;

/** An {@link IntentException} that also carries an error code.
 */
public class IntentError extends IntentException {
    public final int code;

    public IntentError(final int code, final String message, final Intent signInIntent) {
        super(message, signInIntent);
        this.code = code;
    }

}
