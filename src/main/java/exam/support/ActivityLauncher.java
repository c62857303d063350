/*
 * Starts an activity for a result when run, so the result comes back to the given activity tagged
 * with the request code.
 */
package exam.support;

import android.app.Activity;
import android.content.Intent;

public final class ActivityLauncher extends IntentTask {
    public final Intent intent;

    public final Activity activity;

    public final int requestCode;

    public ActivityLauncher(Intent intent, Activity activity, int requestCode) {
        super();
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void execute() {
        // A null intent makes execute do nothing; the activity is only used when an intent is
        // present.
        if (this.intent != null) {
            this.activity.startActivityForResult(this.intent, this.requestCode);
        }
    }
}
