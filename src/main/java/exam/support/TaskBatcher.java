/*
 * Builds log text for event data. The name formatters return their input as is. formatBundle shows
 * only the bundle's keys unless the options say verbose, and in that case it shows key=value
 * pairs.
 */
package exam.support;

import android.os.Bundle;

/**
 * Formats event, parameter and property names and bundles for log lines; values show only when
 * verbose logging is on.
 */
public final class TaskBatcher {
    public final DeferredOptions options;

    public TaskBatcher(DeferredOptions options) {
        this.options = options;
    }

    public final String formatEventName(String name) {
        return name;
    }

    public final String formatParamName(String name) {
        return name;
    }

    public final String formatConditionalEventName(String name) {
        return name;
    }

    public final String formatBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        // When logging is not verbose, only the key set is printed and values stay out of the log.
        if (!options.isVerbose()) {
            return bundle.keySet().toString();
        }
        StringBuilder sb = new StringBuilder("Bundle[{");
        for (String key : bundle.keySet()) {
            // 8 is the length of "Bundle[{", so no separator goes before the first entry; the
            // result looks like "Bundle[{a=1, b=2}]".
            if (sb.length() != 8) {
                sb.append(", ");
            }
            sb.append(formatParamName(key)).append("=").append(bundle.get(key));
        }
        return sb.append("}]").toString();
    }
}
