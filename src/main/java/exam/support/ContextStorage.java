package exam.support;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;

/**
 * A kit's own context: its files live in a folder of their own under the app's files.
 */
public class ContextStorage extends ContextWrapper {
    public final String componentName;
    public final String componentPath;

    public ContextStorage(Context base, String componentName, String componentPath) {
        super(base);
        this.componentName = componentName;
        this.componentPath = componentPath;
    }

    @Override
    public File getFilesDir() {
        // Builds a new File on each call under the base files folder. The folder is not created
        // here.
        return new File(super.getFilesDir(), componentPath);
    }
}
