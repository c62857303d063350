/*
 * Groups child Transition objects and forwards work to them. Targets, duration, interpolator,
 * propagation, path motion, epicenter callback, pause, resume and value capture are applied to the
 * group and to each current child. addTransition reapplies the group's duration, and any of the
 * other settings already set on the group, to a newly added child. play() either starts all
 * children at once (ordered true) or chains them so each starts when the previous one ends
 * (ordered false). A shared TransitionSetListener calls start() on the first child start and end()
 * when pendingCount, the number of children still running, reaches zero.
 */
package exam.support;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TransitionGroup extends Transition {
    /**
     * Children in insertion order; when ordered is false, this is also the order in which they
     * run.
     */
    public ArrayList<Transition> transitions = new ArrayList<>();

    /**
     * When true, play() starts every child together and createAnimators gives each child the
     * group's start delay. When false, children run one after another and only the first gets that
     * delay. Set through setOrdering.
     */
    public boolean ordered = true;

    /**
     * Children of the current play() that have not yet ended. createPendingTransitions sets it to
     * the child count and TransitionSetListener decrements it.
     */
    public int pendingCount;

    /**
     * Whether start() has already been called for the current run, so only the first child start
     * triggers it. Cleared when the last child ends.
     */
    public boolean started = false;

    // Bits of settings made on the group that are passed on to added children:
    // 1 interpolator, 2 epicenter callback, 4 path motion, 8 propagation
    public int flags = 0;

    /**
     * Adds the target to each current child and then to the group; addTransition does not pass
     * targets on to children added later.
     */
    @Override
    public TransitionGroup addTarget(View targetView) {
        for (int i = 0; i < transitions.size(); i++) {
            transitions.get(i).addTarget(targetView);
        }
        return (TransitionGroup) super.addTarget(targetView);
    }

    /**
     * Sets the group as the child's parent, then copies the group's duration when it is zero or
     * more, plus each setting whose bit is set in flags. Example: after setInterpolator and
     * setPropagation, flags is 1|8 = 9, so a new child gets the interpolator and propagation but
     * keeps its own path motion and epicenter callback.
     */
    public TransitionGroup addTransition(Transition transition) {
        transitions.add(transition);
        transition.parent = this;
        if (duration >= 0) {
            transition.setDuration(duration);
        }
        if ((flags & 1) != 0) {
            transition.setInterpolator(getInterpolator());
        }
        if ((flags & 2) != 0) {
            transition.setEpicenterCallback(getEpicenterCallback());
        }
        if ((flags & 4) != 0) {
            transition.setPathMotion(getPathBuilder());
        }
        if ((flags & 8) != 0) {
            transition.setPropagation(getPropagation());
        }
        return this;
    }

    /**
     * Returns null instead of throwing for an index outside 0 to size-1.
     */
    public Transition getTransitionAt(int index) {
        if (index < 0 || index >= transitions.size()) {
            return null;
        }
        return transitions.get(index);
    }

    public int getTransitionCount() {
        return transitions.size();
    }

    /**
     * Overridden only to narrow the return type so calls can chain on TransitionGroup;
     * removeListener and setStartDelay do the same.
     */
    @Override
    public TransitionGroup addListener(TransitionListener listener) {
        return (TransitionGroup) super.addListener(listener);
    }

    @Override
    public TransitionGroup removeListener(TransitionListener listener) {
        return (TransitionGroup) super.removeListener(listener);
    }

    /**
     * Removes the target from each current child before removing it from the group.
     */
    @Override
    public TransitionGroup removeTarget(View target) {
        for (int i = 0; i < transitions.size(); i++) {
            transitions.get(i).removeTarget(target);
        }
        return (TransitionGroup) super.removeTarget(target);
    }

    /**
     * Stores the duration through super first, then passes it to children only if the stored value
     * is zero or more; a negative duration leaves the children's durations unchanged.
     */
    @Override
    public TransitionGroup setDuration(long duration) {
        super.setDuration(duration);
        if (this.duration >= 0) {
            int numTransitions = transitions.size();
            for (int i = 0; i < numTransitions; ++i) {
                transitions.get(i).setDuration(duration);
            }
        }
        return this;
    }

    /**
     * Sets bit 1 so later children inherit the interpolator, passes it to current children, then
     * stores it on the group.
     */
    @Override
    public TransitionGroup setInterpolator(TimeInterpolator interpolator) {
        flags |= 1;
        if (transitions != null) {
            int numTransitions = transitions.size();
            for (int i = 0; i < numTransitions; ++i) {
                transitions.get(i).setInterpolator(interpolator);
            }
        }
        return (TransitionGroup) super.setInterpolator(interpolator);
    }

    /**
     * Only the group's own delay is stored here; children receive it later, in createAnimators.
     */
    @Override
    public TransitionGroup setStartDelay(long startDelay) {
        return (TransitionGroup) super.setStartDelay(startDelay);
    }

    /**
     * Accepts only 0 (ordered = true, children play together) or 1 (ordered = false, children play
     * in sequence); any other value throws AndroidRuntimeException.
     */
    public TransitionGroup setOrdering(int ordering) {
        switch (ordering) {
            case 0:
                ordered = true;
                break;
            case 1:
                ordered = false;
                break;
            default:
                throw new AndroidRuntimeException("Invalid parameter for TransitionSet " +
                        "ordering: " + ordering);
        }
        return this;
    }

    /**
     * Attaches one shared TransitionSetListener to every child and sets pendingCount to the child
     * count. Example: three children give pendingCount 3, so end() fires after the third
     * onTransitionEnd.
     */
    private void createPendingTransitions() {
        TransitionSetListener listener = new TransitionSetListener(this);
        for (Transition child : transitions) {
            child.addListener(listener);
        }
        pendingCount = transitions.size();
    }

    /**
     * Captures start values only for a view this group targets. Each child that also targets the
     * view captures into the same TransitionValues and is recorded in targetedTransitions.
     */
    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        if (isValidTarget(transitionValues.view)) {
            for (Transition child : transitions) {
                if (child.isValidTarget(transitionValues.view)) {
                    child.captureStartValues(transitionValues);
                    transitionValues.targetedTransitions.add(child);
                }
            }
        }
    }

    /**
     * Applies the same target filtering as captureStartValues, for end values.
     */
    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        if (isValidTarget(transitionValues.view)) {
            for (Transition child : transitions) {
                if (child.isValidTarget(transitionValues.view)) {
                    child.captureEndValues(transitionValues);
                    transitionValues.targetedTransitions.add(child);
                }
            }
        }
    }

    /**
     * One instance is shared by all children of a run; it drives the group's own start and end
     * through the group's started and pendingCount fields.
     */
    public static class TransitionSetListener extends TransitionListenerAdapter {
        public TransitionGroup transitionSet;

        public TransitionSetListener(TransitionGroup transitionSet) {
            this.transitionSet = transitionSet;
        }

        @Override
        public void onTransitionStart(Transition transition) {
            // Only the first child to start calls start() on the group; started then blocks the
            // rest.
            if (!transitionSet.started) {
                transitionSet.start();
                transitionSet.started = true;
            }
        }

        @Override
        public void onTransitionEnd(Transition transition) {
            // At zero the group clears started and calls end(). The listener then removes itself
            // from the finished child, so the next play() can attach a fresh one without double
            // counting.
            --transitionSet.pendingCount;
            if (transitionSet.pendingCount == 0) {
                transitionSet.started = false;
                transitionSet.end();
            }
            transition.removeListener(this);
        }
    }

    /**
     * A fresh list is assigned so the copy does not hold the original's children. Each child is
     * cloned and added through addTransition, which makes the copy the child's parent and
     * reapplies the group's duration and flagged settings.
     */
    @Override
    public Transition clone() {
        TransitionGroup clone = (TransitionGroup) super.clone();
        clone.transitions = new ArrayList<>();
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            clone.addTransition(transitions.get(i).clone());
        }
        return clone;
    }

    /**
     * The group pauses first, then each child with the same scene root; resume follows the same
     * order.
     */
    @Override
    public void pause(View sceneRoot) {
        super.pause(sceneRoot);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).pause(sceneRoot);
        }
    }

    @Override
    public void resume(View sceneRoot) {
        super.resume(sceneRoot);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).resume(sceneRoot);
        }
    }

    /**
     * With no children, the group starts and ends at once, so its listeners still see both events.
     */
    @Override
    public void play() {
        if (transitions.isEmpty()) {
            start();
            end();
            return;
        }

        // The counting listener and pendingCount must be in place before any child plays, or early
        // end callbacks would be missed.
        createPendingTransitions();

        // Each child i-1 gets a one-shot listener that plays child i when it ends, so only the
        // first child is played here and the rest follow in list order.
        if (!ordered) {
            for (int i = 1; i < transitions.size(); ++i) {
                Transition previousTransition = transitions.get(i - 1);
                Transition nextTransition = transitions.get(i);
                previousTransition.addListener(new TransitionListenerAdapter() {
                    @Override
                    public void onTransitionEnd(Transition transition) {
                        nextTransition.play();
                        transition.removeListener(this);
                    }
                });
            }
            Transition firstTransition = transitions.get(0);
            if (firstTransition != null) {
                firstTransition.play();
            }
        } else {
            // ordered is true: every child is played immediately, one after another in this loop.
            for (Transition child : transitions) {
                child.play();
            }
        }
    }

    @Override
    public void createAnimators(ViewGroup sceneRoot, SceneRoot startValues,
            SceneRoot endValues, ArrayList<TransitionValues> startValuesList,
            ArrayList<TransitionValues> endValuesList) {
        // The group's start delay is added to a child's own delay for every child when ordered is
        // true, but only for the first child when it is false. Example: a group delay of 100 and a
        // child delay of 50 give the child 150, while a child with delay 0 gets 100. A group delay
        // of 0 or less changes no child.
        long startDelay = this.startDelay;
        for (int i = 0; i < transitions.size(); ++i) {
            Transition child = transitions.get(i);
            if (startDelay > 0 && (ordered || i == 0)) {
                long childStartDelay = child.startDelay;
                if (childStartDelay > 0) {
                    child.setStartDelay(childStartDelay + startDelay);
                } else {
                    child.setStartDelay(startDelay);
                }
            }
            child.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
        }
    }

    /**
     * Stored on the group, recorded in bit 8 for children added later, then passed to current
     * children; setPathMotion (bit 4) and setEpicenterCallback (bit 2) work the same way.
     */
    @Override
    public void setPropagation(TransitionPropagation propagation) {
        super.setPropagation(propagation);
        flags |= 8;
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).setPropagation(propagation);
        }
    }

    /**
     * The group captures first, then each child, all into the same TransitionValues.
     */
    @Override
    public void captureValues(TransitionValues transitionValues) {
        super.captureValues(transitionValues);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).captureValues(transitionValues);
        }
    }

    @Override
    public void setPathMotion(PathBuilder pathBuilder) {
        super.setPathMotion(pathBuilder);
        flags |= 4;
        for (int i = 0; i < transitions.size(); i++) {
            transitions.get(i).setPathMotion(pathBuilder);
        }
    }

    @Override
    public void setEpicenterCallback(PathMotion epicenterCallback) {
        super.setEpicenterCallback(epicenterCallback);
        flags |= 2;
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).setEpicenterCallback(epicenterCallback);
        }
    }

    /**
     * Each child's text goes on its own line, indented two spaces more, so a nested group indents
     * its own children one level deeper still.
     */
    @Override
    public String toString(String indent) {
        String result = super.toString(indent);
        for (int i = 0; i < transitions.size(); ++i) {
            result += "\n" + transitions.get(i).toString(indent + "  ");
        }
        return result;
    }
}
