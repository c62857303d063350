package exam.support;

import android.content.Context;

/**
 * Per-context flag read by {@link ContextSupplier}. No flag service runs here, so the flag keeps its plain default.
 */
final class ProviderUtils {
    static Object resolve(Context context) {
        // Returns null for every context, including a null one.
        return null;
    }
}
