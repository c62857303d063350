/*
 * Lists six logging categories; the private constructor adds no state.
 */
package exam.support;

public enum LoggingBehavior {
    REQUESTS,
    INCLUDE_ACCESS_TOKENS,
    INCLUDE_RAW_RESPONSES,
    APP_EVENTS,
    CACHE,
    DEVELOPER_ERRORS;

    private LoggingBehavior() {}
}
