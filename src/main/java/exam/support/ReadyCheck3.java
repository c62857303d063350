/*
 * Single query reporting whether something is ready.
 */
package exam.support;

public interface ReadyCheck3 {

    boolean isReady();
}
