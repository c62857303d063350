package exam.support;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Runs a kit's start: its background work, then its completion step with the result.
 */
public class TaskRunner<Result> {
    public final Kit<Result> kit;
    public final Collection<Task> dependencies = new ArrayList<>();

    public TaskRunner(Kit<Result> kit) {
        this.kit = kit;
    }

    public Collection<Task> getDependencies() {
        return dependencies;
    }

    /**
     * Everything runs on the calling thread: dependencies in collection order, then the kit's
     * background work, then its completion step with that result.
     */
    public void execute(Context context, Void... params) {
        // Tasks this kit waits on run first.
        for (Task task : dependencies) {
            task.execute();
        }
        Result result = kit.doInBackground();
        kit.onPostExecute(result);
    }
}
