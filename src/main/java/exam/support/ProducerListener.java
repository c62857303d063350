/*
 * Declares the callbacks an observer receives about a producer working on a request: its start,
 * named events along the way, and a finish by success, failure or cancellation. The finish
 * callbacks may carry a map of string extras.
 */
package exam.support;

import java.util.Map;

/**
 * Every call is keyed by request id, and most also by the producer name.
 */
public interface ProducerListener {
    void onProducerFinishWithFailure(String requestId, String producerName, Throwable error, Map<String, String> extras);

    void onProducerFinishWithSuccess(String requestId, String producerName, Map<String, String> extras);

    void onProducerEvent(String requestId, String producerName, String eventName);

    void onProducerFinishWithCancellation(String requestId, String producerName, Map<String, String> extras);

    /**
     * Can be checked before building extras maps for a request.
     */
    boolean requiresExtraMap(String requestId);

    void onProducerStart(String requestId, String producerName);
}
