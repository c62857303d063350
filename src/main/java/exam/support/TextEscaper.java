/*
 * Appends text to a builder, escaped for the inside of a JSON string.
 */
package exam.support;

/** Escapes text for a JSON string. */
public final class TextEscaper {
    public static void appendEscaped(StringBuilder sb, String content) {
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            // A quote or backslash gets a backslash before it.
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04X", (int) c));
            } else {
                sb.append(c);
            }
        }
    }
}
