/*
 * Runnable that, when run, calls start() on its owner's settingsHelper.
 */
package exam.support;

public final class DelayedStarter implements Runnable {
    public final MeasurementService owner;

    public DelayedStarter(final MeasurementService owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.settingsHelper.start();
    }
}
