/*
 * Runnable whose run method does nothing, so executing it has no effect.
 */
package exam.support;

public final class Worker implements Runnable {
    @Override
    public void run() {
    }
}
