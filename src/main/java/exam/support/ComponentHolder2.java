/*
 * Holds one shared, atomically referenced component state and hands out a fixed empty state
 * whenever nothing has been stored.
 */
package exam.support;

import java.util.concurrent.atomic.AtomicReference;

public final class ComponentHolder2 {

    public static final ComponentHolder2 INSTANCE = new ComponentHolder2();

    public static final EmptyState EMPTY = new EmptyState(null);

    public final AtomicReference current;

    public ComponentHolder2() {
        this.current = new AtomicReference<>();
    }

    public final ComponentState getCurrent() {
        ComponentState componentState = (ComponentState) this.current.get();
        // Null means unset, and callers get EMPTY instead, so getCurrent never returns null.
        if (componentState == null) {
            componentState = EMPTY;
        }
        return componentState;
    }

    public static ComponentHolder2 getInstance() {
        return INSTANCE;
    }
}
