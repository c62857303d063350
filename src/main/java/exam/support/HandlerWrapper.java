/*
 * Handler subclass that adds no behaviour, only passing a looper and an optional callback to
 * Handler.
 */
package exam.support;

import android.os.Handler;
import android.os.Looper;

public class HandlerWrapper extends Handler {
    public HandlerWrapper(Looper looper, Callback callback) {
        super(looper, callback);
    }

    public HandlerWrapper(Looper looper) {
        super(looper);
    }
}
