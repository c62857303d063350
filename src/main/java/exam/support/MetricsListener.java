package exam.support;

/**
 * Listener added to a {@link MetricsSink} player; told when the player is ready to load a video.
 */
public interface MetricsListener {
    void onReady();
}
