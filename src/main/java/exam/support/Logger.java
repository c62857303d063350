package exam.support;

/**
 * Every member is deprecated along with the interface.
 */
@Deprecated
public interface Logger {
    @Deprecated
    int getLogLevel();

    @Deprecated
    void error(String str);

    @Deprecated
    void verbose(String str);

    @Deprecated
    void warn(String str);
}
