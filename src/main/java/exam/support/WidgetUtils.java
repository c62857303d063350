/*
 * Three static methods that each take a ConstraintWidget; their bodies are empty, so calling them
 * has no effect.
 */
package exam.support;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

public final class WidgetUtils {

    public static void prepare(ConstraintWidget widget) {
    }

    public static void update(ConstraintWidget widget, boolean cascaded) {

    }

    public static void release(ConstraintWidget widget) {

    }

}
