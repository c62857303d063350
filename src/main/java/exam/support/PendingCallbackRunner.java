/*
 * Passes the first queued verification callback to the dispatcher while holding the queue list's
 * lock, so dispatch runs inside that lock and other code synchronizing on the list waits.
 */
package exam.support;

import com.google.firebase.auth.PhoneAuthProvider;
import java.util.List;

/**
 * 一个{@link Runnable}，用于将{@code CallbackQueueHolder}队列中的第一个回调转发到{@code PhoneCallbackDispatcher}。
 */
public final class PendingCallbackRunner implements Runnable {

    public final CallbackQueueHolder source;
    public final PhoneCallbackDispatcher target;

    /**
     * Creates a new instance of {@code PendingCallbackRunner}.
     *
     * @param source 持有待处理回调队列的对象
     * @param target 需要转发到的分发器
     */
    public PendingCallbackRunner(CallbackQueueHolder source, PhoneCallbackDispatcher target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public void run() {
        synchronized (source.queue.pendingCallbacks) {
            List<?> pendingCallbacks = source.queue.pendingCallbacks;
            // An empty list does nothing; the first entry is read but not removed, so repeated
            // runs pass the same callback again.
            if (!pendingCallbacks.isEmpty()) {
                PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks =
                        (PhoneAuthProvider.OnVerificationStateChangedCallbacks) pendingCallbacks.get(0);
                target.dispatch(callbacks);
            }
        }
    }
}
