package exam.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registers this module under the key "imagepipeline" and exposes one shared empty list that
 * cannot be modified.
 */
public class ImagePipelineModule {
    public static final List<String> EMPTY_LIST = Collections.unmodifiableList(new ArrayList<>());

    public static void register() {
        ModuleRegistry.register("imagepipeline");
    }
}
