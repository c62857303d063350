package exam.support;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the scheduler that uploads are requested from.
 */
public final class EventRuntime {
    /**
     * One instance, made when the class loads and shared by the whole process.
     */
    public static final EventRuntime instance = new EventRuntime();

    public final UploadQueue scheduler = new UploadQueue();

    public static EventRuntime getInstance() {
        return instance;
    }

    public UploadQueue getScheduler() {
        return scheduler;
    }

    /**
     * Keeps the uploads asked for, in order, with the attempt number of each.
     */
    public static final class UploadQueue {
        /**
         * pending and attempts are parallel lists: entry i of attempts belongs to entry i of
         * pending.
         */
        public final List<Identifier> pending = new ArrayList<>();
        public final List<Integer> attempts = new ArrayList<>();

        /**
         * Synchronized so that both lists grow together. Reads must hold the same lock to see
         * matching entries.
         */
        public synchronized void schedule(Identifier identifier, int attempt) {
            pending.add(identifier);
            attempts.add(attempt);
        }
    }
}
