/*
 * Callback that receives a result target when work completes; it may throw IOException.
 */
package exam.support;

import java.io.IOException;

public interface ResultCallback8 {
    void onComplete(ResultTarget target) throws IOException;
}
