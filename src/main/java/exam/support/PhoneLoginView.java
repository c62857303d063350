/*
 * Extends a phone login UI class so that, after the parent's do__4 and while__2 run, a broadcast
 * marking the code as sent is posted after a fixed delay; throw__2 reports a phone login through
 * the UI reporter.
 */
package exam.support;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

public final class PhoneLoginView
        extends com.facebook.accountkit.ui.strictfp_ {

    public PhoneLoginView(com.facebook.accountkit.ui.if_ phoneLoginModel) {
        super(phoneLoginModel);
    }

    @Override
    public void do__4(Activity activity) {
        super.do__4(activity);
        while__2();
        do__5 = new Handler();

        do__8 = new Runnable() {
            public void run() {
                // Broadcast the code-sent event after two seconds
                Intent intent = new Intent(LoginBroadcasts.ACTION);
                intent.putExtra(LoginBroadcasts.EXTRA_EVENT, LoginBroadcasts.Event.SENT_CODE_COMPLETE);
                BroadcastManager.getInstance(activity).sendBroadcast(intent);
                // Clearing both fields once the broadcast fires drops the handler and runnable, so
                // neither is kept after the single delayed event.
                PhoneLoginView.this.do__5 = null;
                PhoneLoginView.this.do__8 = null;
            }
        };

        do__5.postDelayed(do__8, 2000);
    }

    @Override
    public void throw__2() {
        LoginReporter.Ui.report(true, LoginMethod.PHONE);

    }

}
