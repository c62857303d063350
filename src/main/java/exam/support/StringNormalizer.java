package exam.support;

import java.util.Locale;

/**
 * Text normalisation for keys.
 */
public final class StringNormalizer {
    private StringNormalizer() {
    }

    /** Case-folds the text so strings that differ only in case compare equal. */
    public static String caseFold(String text) {
        // Upper then lower case joins forms like "ß", "SS" and "ss"; ROOT keeps locale rules out.
        return text.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT);
    }
}
