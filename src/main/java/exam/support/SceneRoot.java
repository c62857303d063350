package exam.support;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * The values captured in one state of a scene, by view.
 */
public class SceneRoot {
    /**
     * One entry per view; putting a view again replaces its values.
     */
    public final Map<View, TransitionValues> viewValues = new HashMap<>();
}
