package exam.support;

/**
 * Reports the device orientation to its listeners.
 */
public final class OrientationTracker {

    /**
     * Has a single method, so a lambda can serve as a listener.
     */
    public interface Listener {
        /** Called with the orientation matrix and the roll angle in radians. */
        void onAngleChanged(float[] metrics, float angle);
    }
}
