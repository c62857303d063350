package exam.support;

/** A redirect to run when the user chooses to resolve a problem. */
public abstract class IntentTask {
    /**
     * Each subclass decides how its redirect is started.
     */
    public abstract void execute();
}
