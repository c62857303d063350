package exam.support;

/** The config listener of an {@link AppConfigCache}. */
public final class AppConfigListener implements ConfigListener {
    /**
     * The cache this listener belongs to, fixed at construction.
     */
    public final AppConfigCache cache;

    public AppConfigListener(AppConfigCache cache) {
        this.cache = cache;
    }
}
