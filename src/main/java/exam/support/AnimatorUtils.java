/*
 * Forwards the auto-cancel flag to an ObjectAnimator through one static helper.
 */
package exam.support;

import android.animation.ObjectAnimator;

public class AnimatorUtils {
    public static void setAutoCancel(ObjectAnimator animator, boolean cancel) {
        animator.setAutoCancel(cancel);
    }
}
