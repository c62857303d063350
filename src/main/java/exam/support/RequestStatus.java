package exam.support;

/**
 * Where a request stands: EMPTY before it starts, PENDING while it waits for its answer.
 */
public enum RequestStatus {
    EMPTY,
    /**
     * Waiting for the answer; only these two states are defined.
     */
    PENDING
}
