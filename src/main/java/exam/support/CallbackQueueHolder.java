package exam.support;

import java.util.ArrayList;
import java.util.List;

/** Holds the callbacks waiting for a phone verification result. */
public class CallbackQueueHolder {
    public final Queue queue = new Queue();

    public static class Queue {
        /**
         * A plain ArrayList, so callers on several threads must lock around it.
         */
        public final List<Object> pendingCallbacks = new ArrayList<>();
    }
}
