/*
 * Watches for the system's audio-becoming-noisy broadcast and reports it to a listener through a
 * chosen handler. setNoisyEnabled registers or unregisters a single receiver and tracks the state
 * in a flag, which the receiver checks again before calling the listener.
 */
package exam.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public final class NoisyAudioManager {

    public interface NoisyListener {
        void onNoisy();
    }

    public final class NoisyReceiver extends BroadcastReceiver implements Runnable {

        public final Handler handler;

        public final NoisyListener listener;

        public NoisyReceiver(Handler handler, NoisyListener listener) {
            this.handler = handler;
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Other actions are ignored, and a matching one is posted to the handler rather than
            // calling the listener directly.
            if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                this.handler.post(this);
            }
        }

        @Override
        public void run() {
            // Registration is checked again because disabling may happen after the post but before
            // this runs, in which case the queued event is dropped.
            if (NoisyAudioManager.getRegistered(NoisyAudioManager.this)) {
                this.listener.onNoisy();
            }
        }
    }

    public final NoisyReceiver receiver;

    public boolean registered;

    public final Context context;

    public NoisyAudioManager(Context context, Handler eventHandler, NoisyListener listener) {
        this.context = context.getApplicationContext();
        this.receiver = new NoisyReceiver(eventHandler, listener);
    }

    public void setNoisyEnabled(boolean enabled) {
        // Repeated calls with the same value do nothing, so register and unregister calls stay
        // paired.
        if (enabled && !this.registered) {
            this.context.registerReceiver(this.receiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
            this.registered = true;
        } else if (!enabled && this.registered) {
            this.context.unregisterReceiver(this.receiver);
            this.registered = false;
        }
    }

    public static boolean getRegistered(NoisyAudioManager manager) {
        return manager.registered;
    }
}
