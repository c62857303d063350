package exam.support;

import android.graphics.Rect;

/**
 * Tells a transition the point its motion starts from (its epicenter).
 */
public abstract class PathMotion {
    /**
     * Called with the transition asking for its epicenter; the returned Rect marks where the
     * motion starts.
     */
    public abstract Rect onGetEpicenter(Transition transition);
}
