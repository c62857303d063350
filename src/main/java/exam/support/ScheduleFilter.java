/*
 * Filters lifecycle events using three tests: the event's state, whether the component has a
 * parent, and a hash shard of the component name taken over the count given at construction.
 */
package exam.support;

import java.util.HashSet;
import java.util.Set;

public class ScheduleFilter implements EventFilter {

    /**
     * START, RESUME, PAUSE and STOP are accepted; any other state is rejected.
     */
    public static final Set<LifecycleEvent.State> activeStates = new HashSet<LifecycleEvent.State>() {
        {
            add(LifecycleEvent.State.START);
            add(LifecycleEvent.State.RESUME);
            add(LifecycleEvent.State.PAUSE);
            add(LifecycleEvent.State.STOP);
        }
    };

    public final int shardCount;

    public ScheduleFilter(int shardCount) {
        this.shardCount = shardCount;
    }

    /**
     * Accepts top-level events in an active state whose name does not hash into shard 0.
     */
    @Override
    public boolean shouldSchedule(LifecycleEvent lifecycleEvent) {
        boolean isInActiveState = activeStates.contains(lifecycleEvent.state) &&
                lifecycleEvent.component.parent == null;
        // Math.abs is applied after %, so negative hashes also give a non-negative shard. With
        // shardCount 5, a hash of 10 or -10 gives shard 0 and is rejected, while 11 gives 1 and is
        // accepted. A shardCount of 0 throws ArithmeticException.
        boolean shouldRun = Math.abs(lifecycleEvent.component.name.hashCode() % shardCount) != 0;
        return isInActiveState && shouldRun;
    }

}
