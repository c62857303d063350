/*
 * Functional interface, so a lambda can act on a given View.
 */
package exam.support;

import android.view.View;

public interface ViewAction {
    void apply(View view);
}
