package exam.support;

/**
 * A password sign-in flow: once its last step succeeds, its callback is finished.
 */
public class PasswordFlow {
    public interface Callback {
        void finish();
    }

    public final Callback callback;

    public PasswordFlow(Callback callback) {
        // The callback is stored as passed; null is not rejected here.
        this.callback = callback;
    }
}
