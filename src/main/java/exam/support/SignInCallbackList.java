package exam.support;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the handlers told of the sign-in result.
 */
public final class SignInCallbackList {
    public final List<SignInResultHandler> callbacks = new ArrayList<>();

    /**
     * Duplicates are kept, and adding is not synchronized.
     */
    public final void addCallback(SignInResultHandler handler) {
        callbacks.add(handler);
    }
}
