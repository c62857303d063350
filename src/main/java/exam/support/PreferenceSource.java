package exam.support;

import android.content.Context;

/** Something that owns preferences under its own name. */
public interface PreferenceSource {
    /**
     * The context that the preferences are opened from.
     */
    Context getContext();
}
