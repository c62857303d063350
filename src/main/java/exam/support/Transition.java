/*
 * Base class for animating target views between two captured states. Subclasses capture start and
 * end values, and createAnimator turns each matched pair into an Animator. createAnimators
 * collects those animators, and play starts them and drains the pending list. start and end keep a
 * count of running plays, so listeners hear one start and one end even when plays overlap. pause
 * and resume act on the animators that have not finished yet. clone copies the configuration but
 * none of the running state.
 */
package exam.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Captures values of its target views in two states and animates between them. start() and end()
 * tell the listeners; play() runs the animators that createAnimators made.
 */
public abstract class Transition implements Cloneable {
    public Transition parent;
    /** -1 leaves each animator's own duration. */
    public long duration = -1;
    /**
     * Like duration, -1 leaves each animator's own delay. Other values are added to that delay.
     */
    public long startDelay = -1;
    public TimeInterpolator interpolator;
    public PathMotion epicenterCallback;
    public PathBuilder pathBuilder;
    public TransitionPropagation propagation;
    /**
     * An empty list makes every view a valid target.
     */
    public ArrayList<View> targets = new ArrayList<>();
    public ArrayList<TransitionListener> listeners = new ArrayList<>();
    /**
     * Animators made by createAnimators that play has not started yet; play empties it.
     */
    public ArrayList<Animator> animators = new ArrayList<>();
    /** Running plays; listeners hear start when it leaves 0 and end when it returns there. */
    public int numInstances = 0;
    /** Animators started by play() that have not ended yet. */
    private ArrayList<Animator> currentAnimators = new ArrayList<>();

    public abstract void captureStartValues(TransitionValues transitionValues);

    public abstract void captureEndValues(TransitionValues transitionValues);

    /** The animator from start to end values for one view, or null when nothing changes. */
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        return null;
    }

    /**
     * Pairs start and end values by index, so endValuesList must be at least as long as
     * startValuesList. Values whose targetedTransitions omit this transition count as absent. If
     * the start values target this transition but the end values do not, createAnimator gets the
     * start values and null.
     */
    public void createAnimators(ViewGroup sceneRoot, SceneRoot startValues, SceneRoot endValues,
            ArrayList<TransitionValues> startValuesList, ArrayList<TransitionValues> endValuesList) {
        for (int i = 0; i < startValuesList.size(); i++) {
            TransitionValues start = startValuesList.get(i);
            TransitionValues end = endValuesList.get(i);
            if (start != null && !start.targetedTransitions.contains(this)) {
                start = null;
            }
            if (end != null && !end.targetedTransitions.contains(this)) {
                end = null;
            }
            if (start == null && end == null) {
                continue;
            }
            Animator animator = createAnimator(sceneRoot, start, end);
            if (animator != null) {
                animators.add(animator);
            }
        }
    }

    /** Starts the animators made so far; the transition ends when the last of them ends. */
    public void play() {
        start();
        // Works on a copy and clears the pending list, so animators made during this play wait for
        // the next play instead of being started twice.
        final ArrayList<Animator> running = new ArrayList<>(animators);
        animators.clear();
        currentAnimators.addAll(running);
        // With nothing to run, end follows start at once, so listeners still get a balanced start
        // and end.
        if (running.isEmpty()) {
            end();
            return;
        }
        // A one-element array works as a counter the listeners can change. With 3 animators, end
        // runs when the third one finishes.
        final int[] left = {running.size()};
        for (Animator animator : running) {
            if (duration >= 0) {
                animator.setDuration(duration);
            }
            if (startDelay >= 0) {
                // Adds the delays: 100 on the transition plus 50 already on the animator gives
                // 150.
                animator.setStartDelay(startDelay + animator.getStartDelay());
            }
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Drops finished animators so later pause and resume calls skip them.
                    currentAnimators.remove(animation);
                    if (--left[0] == 0) {
                        end();
                    }
                }
            });
            animator.start();
        }
    }

    /**
     * Listeners hear the start only when the count leaves 0; a second overlapping play only raises
     * it.
     */
    public void start() {
        if (numInstances == 0) {
            // Iterates over a copy, so a listener may add or remove listeners during its callback.
            for (TransitionListener listener : new ArrayList<>(listeners)) {
                listener.onTransitionStart(this);
            }
        }
        numInstances++;
    }

    public void end() {
        // Each call must pair with an earlier start; end listeners fire only when the count
        // returns to 0.
        numInstances--;
        if (numInstances == 0) {
            for (TransitionListener listener : new ArrayList<>(listeners)) {
                listener.onTransitionEnd(this);
            }
        }
    }

    /**
     * Pauses only the animators that have not ended. Listeners are told even when there are none.
     */
    public void pause(View sceneRoot) {
        for (Animator animator : new ArrayList<>(currentAnimators)) {
            animator.pause();
        }
        for (TransitionListener listener : new ArrayList<>(listeners)) {
            listener.onTransitionPause(this);
        }
    }

    public void resume(View sceneRoot) {
        for (Animator animator : new ArrayList<>(currentAnimators)) {
            animator.resume();
        }
        for (TransitionListener listener : new ArrayList<>(listeners)) {
            listener.onTransitionResume(this);
        }
    }

    /** Lets the propagation add its values once the transition's own values are captured. */
    public void captureValues(TransitionValues transitionValues) {
        // The propagation runs only after the transition has captured at least one value; an empty
        // map is passed over.
        if (propagation != null && !transitionValues.values.isEmpty()) {
            propagation.captureValues(transitionValues);
        }
    }

    /** With no targets every view is a target. */
    public boolean isValidTarget(View target) {
        return targets.isEmpty() || targets.contains(target);
    }

    public Transition addTarget(View target) {
        targets.add(target);
        return this;
    }

    public Transition removeTarget(View target) {
        targets.remove(target);
        return this;
    }

    public Transition addListener(TransitionListener listener) {
        listeners.add(listener);
        return this;
    }

    public Transition removeListener(TransitionListener listener) {
        listeners.remove(listener);
        return this;
    }

    public Transition setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public long getDuration() {
        return duration;
    }

    public Transition setStartDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public Transition setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public TimeInterpolator getInterpolator() {
        return interpolator;
    }

    public void setEpicenterCallback(PathMotion epicenterCallback) {
        this.epicenterCallback = epicenterCallback;
    }

    public PathMotion getEpicenterCallback() {
        return epicenterCallback;
    }

    public void setPathMotion(PathBuilder pathBuilder) {
        this.pathBuilder = pathBuilder;
    }

    public PathBuilder getPathBuilder() {
        return pathBuilder;
    }

    public void setPropagation(TransitionPropagation propagation) {
        this.propagation = propagation;
    }

    public TransitionPropagation getPropagation() {
        return propagation;
    }

    @Override
    public Transition clone() {
        try {
            // The shallow copy shares the interpolator, propagation and path objects. The lists
            // are copied or renewed, so changes to the clone's targets or listeners do not reach
            // the original.
            Transition clone = (Transition) super.clone();
            clone.targets = new ArrayList<>(targets);
            clone.listeners = new ArrayList<>(listeners);
            clone.animators = new ArrayList<>();
            clone.currentAnimators = new ArrayList<>();
            // The clone starts idle even when the original is mid-play.
            clone.numInstances = 0;
            return clone;
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    public String toString(String indent) {
        StringBuilder result = new StringBuilder(indent).append(getClass().getSimpleName()).append("@")
                .append(Integer.toHexString(hashCode())).append(": ");
        if (duration != -1) {
            result.append("dur(").append(duration).append(") ");
        }
        if (startDelay != -1) {
            result.append("dly(").append(startDelay).append(") ");
        }
        if (interpolator != null) {
            result.append("interp(").append(interpolator).append(") ");
        }
        if (!targets.isEmpty()) {
            result.append("tgts(").append(targets).append(")");
        }
        return result.toString();
    }

    @Override
    public String toString() {
        return toString("");
    }
}
