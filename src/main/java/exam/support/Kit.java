/*
 * Abstract unit of work that runs doInBackground on a TaskRunner and sorts against other kits by
 * its DependsOn annotation. Callers must call init before execute, because execute reads idManager
 * and init is the only place that sets it. init also wraps the given context in ContextStorage,
 * keyed by the kit's identifier and its ".Fabric" path. compareTo puts a kit after kits it depends
 * on.
 */
package exam.support;

import android.content.Context;

import java.io.File;
import java.util.Collection;

public abstract class Kit<Result> implements Comparable<Kit> {
    public Context context;
    public Callback callback;
    /**
     * Built in a field initializer, so the runner exists from construction and holds a reference
     * to this kit.
     */
    public TaskRunner<Result> taskRunner = new TaskRunner<>(this);
    public DeviceIdentifier fabric;
    public IdManager idManager;
    /**
     * Read once per instance, from the runtime class; it is null when the subclass is not
     * annotated.
     */
    public final DependsOn annotation = getClass().getAnnotation(DependsOn.class);

    public abstract Result doInBackground();

    public abstract String getIdentifier();

    public abstract String getVersion();

    public void onCancelled(Result result) {
    }

    public void onPostExecute(Result result) {
    }

    public boolean isEnabled() {
        return true;
    }

    public String getFabricPath() {
        // Example: an identifier of "core" gives ".Fabric/core" where the separator is "/".
        return ".Fabric" + File.separator + getIdentifier();
    }

    public Collection<Task> getDependencies() {
        return this.taskRunner.getDependencies();
    }

    public Context getContext() {
        return this.context;
    }

    public IdManager getIdManager() {
        return this.idManager;
    }

    public DeviceIdentifier getFabric() {
        return this.fabric;
    }

    public void init(Context context, IdManager idManager, Callback callback, DeviceIdentifier fabric) {
        this.idManager = idManager;
        // Stores a ContextStorage wrapper, so getContext returns that wrapper rather than the
        // context that was passed in.
        this.context = new ContextStorage(context, getIdentifier(), getFabricPath());
        this.callback = callback;
        this.fabric = fabric;
    }

    public boolean hasAnnotation() {
        return this.annotation != null;
    }

    public boolean dependsOn(Kit kit) {
        if (hasAnnotation()) {
            Class[] dependencies = this.annotation.value();
            for (Class dependency : dependencies) {
                // Uses isAssignableFrom, so a kit whose class is a subclass of a listed dependency
                // also counts as a dependency.
                if (dependency.isAssignableFrom(kit.getClass())) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void execute() {
        // Passes a single null Void as the task argument; idManager must already be set by init.
        this.taskRunner.execute(this.idManager.getContext(), new Void[]{null});
    }

    // Kits sort after the kits they depend on; annotated kits sort after plain ones.
    @Override
    public int compareTo(Kit other) {
        // Example: if A lists B in DependsOn, A.compareTo(B) is 1 and B.compareTo(A) is -1, so B
        // sorts first. Kits with no dependency between them fall back to whether each one has an
        // annotation.
        if (dependsOn(other)) {
            return 1;
        }
        if (other.dependsOn(this)) {
            return -1;
        }
        if (hasAnnotation() && !other.hasAnnotation()) {
            return 1;
        }
        if (!hasAnnotation() && other.hasAnnotation()) {
            return -1;
        }
        return 0;
    }
}
