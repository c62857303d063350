package exam.support;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler delayed posts run on, bound to the main looper.
 */
public final class MainLooperHandler extends Handler {
    /**
     * Posted runnables run on the thread of the looper passed in.
     */
    public MainLooperHandler(Looper looper) {
        super(looper);
    }
}
