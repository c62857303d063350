package exam.support;

import java.util.Map;

/**
 * Every call is keyed by request id, and most also by the producer name.
 */
public interface PipelineLogger {
    void logError(String requestId, String producerName, Throwable error, Map<String, String> extras);

    void logDebug(String requestId, String producerName, Map<String, String> extras);

    void logWarning(String requestId, String producerName, String eventName);

    void logInfo(String requestId, String producerName, Map<String, String> extras);

    /**
     * Can be checked before building extras maps for a request.
     */
    boolean isLoggable(String requestId);

    void logEvent(String requestId, String producerName);
}
