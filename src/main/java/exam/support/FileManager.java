package exam.support;

import java.io.IOException;

/**
 * Keeps the current file of a series of files; {@link #rollOver} starts a new one ({@link FileRollOverTask}).
 */
public interface FileManager {
    boolean isEmpty();

    /**
     * Throws IOException when the new file cannot be started.
     */
    void rollOver() throws IOException;
}
