package exam.support;

/** Told when a download is paused. */
public interface PauseListener {
    /**
     * Has a single method, so a lambda can be a listener.
     */
    void onPause();
}
