package exam.support;

import android.content.Intent;

/** An exception that carries the intent that resolves it. */
public class IntentException extends Exception {
    public final Intent intent;

    public IntentException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    public Intent getIntent() {
        // Hands out a copy, so changes a caller makes leave the stored intent unchanged.
        return new Intent(intent);
    }
}
