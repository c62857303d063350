/*
 * Loads the native imagepipeline library through SoLoader when register is called, and holds a
 * shared unmodifiable empty string list.
 */
package exam.support;

import com.facebook.soloader.SoLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImagePipelineModule {
    public static final List<String> EMPTY_LIST = Collections.unmodifiableList(new ArrayList<>());

    public static void register() {
        SoLoader.loadLibrary("imagepipeline");
    }
}
