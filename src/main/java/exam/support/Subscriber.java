package exam.support;

public interface Subscriber<T> {

    /**
     * Gets the consumer of the results along with the state of the request.
     */
    void subscribe(Consumer<T> consumer, RequestContext2 context);
}
