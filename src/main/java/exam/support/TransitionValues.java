package exam.support;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The values a transition captured for one view, and the transitions that target it.
 */
public class TransitionValues {
    public View view;
    public final Map<String, Object> values = new HashMap<>();
    /**
     * Starts empty, like values; both are filled after construction.
     */
    public final ArrayList<Transition> targetedTransitions = new ArrayList<>();

    public TransitionValues(View view) {
        this.view = view;
    }
}
