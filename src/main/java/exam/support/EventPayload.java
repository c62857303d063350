package exam.support;

import android.os.Bundle;

/**
 * An event on its way to being logged: its name and parameters.
 */
public final class EventPayload {
    public final String name;
    public final Bundle params;

    public EventPayload(String name, Bundle params) {
        this.name = name;
        // Held as given, not copied, so later changes to the bundle show through here.
        this.params = params;
    }
}
