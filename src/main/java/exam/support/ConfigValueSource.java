package exam.support;

/** Answers the remote config values of an app by name. */
public interface ConfigValueSource {
    /**
     * Looks up one named value within one app's remote config.
     */
    String getConfigValue(String appId, String name);
}
