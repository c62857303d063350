package exam.support;

/**
 * A source of one value, made with its options; {@link #get} yields the value.
 */
public abstract class ValueSource {
    final boolean cached;
    final int minCount;
    final int maxCount;
    final Object key;
    final Object defaultValue;
    final Object options;

    /**
     * Each setting is stored as given; subclasses decide in get() how the value comes from them.
     */
    protected ValueSource(boolean cached, int minCount, int maxCount, Object key, Object defaultValue, Object options) {
        this.cached = cached;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.key = key;
        this.defaultValue = defaultValue;
        this.options = options;
    }

    public abstract Object get();

    /** The flag read by {@link ListProvider}; no flag service runs here, so it keeps its plain default. */
    static Object getValue() {
        return null;
    }
}
