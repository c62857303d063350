/*
 * Runs execute() with the current thread renamed to a name formatted at construction. A finally
 * block restores the previous name even if execute throws.
 */
package exam.support;

public abstract class NamedRunnable implements Runnable {
    public final String threadName;

    public NamedRunnable(String format, Object... args) {
        this.threadName = Strings.format(format, args);
    }

    @Override
    public final void run() {
        String oldThreadName = Thread.currentThread().getName();
        Thread.currentThread().setName(this.threadName);

        try {
            this.execute();
        } finally {
            Thread.currentThread().setName(oldThreadName);
        }

    }

    public abstract void execute();
}
