package exam.support;

/**
 * Sets up a freshly built {@link Query}.
 */
public interface QueryConfigurer {
    /**
     * Takes a raw Query, so a query of any source and item types is accepted.
     */
    void configure(Query query);
}
