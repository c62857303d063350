/*
 * Declares one query, isReady, that reports a boolean readiness state.
 */
package exam.support;

public interface Readiness {

    boolean isReady();

}
