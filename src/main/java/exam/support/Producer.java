/*
 * Single-method stage contract: a stage receives the downstream consumer and the request's context
 * and delivers its results to that consumer.
 */
package exam.support;

public interface Producer<T> {

    /**
     * Gets the consumer of the results along with the state of the request.
     */
    void produceResults(Consumer<T> consumer, ProducerContext context);
}
