package exam.support;

/**
 * addListener and removeListener return a boolean.
 */
public interface MetricsSink {
    boolean addListener(MetricsListener listener);

    boolean removeListener(MetricsListener listener);

    void reset();

    void setFloat(String key, float value);

    void setFloatForKey(String key, float value);

    void setVolume(float volume);

    void start();
}
