/*
 * Declares a single readiness query that implementers answer with a boolean.
 */
package exam.support;

public interface ReadyCheck2 {

	boolean isReady();


}
