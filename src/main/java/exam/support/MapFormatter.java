package exam.support;

import java.util.Map;

/**
 * Formats a map as text.
 */
public final class MapFormatter {
    private MapFormatter() {
    }

    /** One "key: value" line per entry. */
    public static String format(Map<String, String> map) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Every line ends with a newline, the last one included; an empty map gives an empty
            // string and a null value prints as "null".
            builder.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
        }
        return builder.toString();
    }
}
