/*
 * Receives progress updates through one callback taking a Progress value.
 */
package exam.support;

public interface ProgressListener {
    void onProgress(Progress update);
}
