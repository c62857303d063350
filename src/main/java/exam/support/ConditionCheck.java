/*
 * Declares a single yes-or-no test that implementers answer on demand.
 */
package exam.support;

public interface ConditionCheck {
    boolean isSatisfied();
}
