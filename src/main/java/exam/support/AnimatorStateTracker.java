/*
 * Pairs state sets with value animators and remembers which animator is running. Each animator
 * added through addEntry gets the one shared end listener. That listener clears runningAnimator
 * only when the animator that ended is the very object recorded there, so an end event from any
 * other animator leaves it set.
 */
package exam.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.ArrayList;

/**
 * Keeps a list of state sets with their animators and forgets the running animator once it ends.
 */
public final class AnimatorStateTracker {

  public static class StateEntry {

    public final int[] states;
    public final ValueAnimator animator;

    public StateEntry(int[] states, ValueAnimator animator) {
      this.states = states;
      this.animator = animator;
    }
  }

  public final ArrayList<StateEntry> entries = new ArrayList<>();

  public StateEntry currentEntry = null;
  public ValueAnimator runningAnimator = null;

  public final Animator.AnimatorListener endListener = new AnimatorListenerAdapter() {
    @Override
    public void onAnimationEnd(Animator animation) {
      if (runningAnimator == animation) {
        runningAnimator = null;
      }
    }
  };

  public void addEntry(int[] states, ValueAnimator animator) {
    StateEntry entry = new StateEntry(states, animator);
    // Every animator added here shares the same listener instance, so runningAnimator is the one
    // piece of state they all act on.
    animator.addListener(endListener);
    entries.add(entry);
  }

}
