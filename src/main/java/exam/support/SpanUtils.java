/*
 * Replaces any span of the same class that has exactly the given range and flags with the new
 * span, then sets the new one.
 */
package exam.support;

import android.text.Spannable;

public final class SpanUtils {
    public static void replaceSpan(
            final Spannable spannable,
            final Object span,
            final int start,
            final int end,
            final int flags) {

        final Class<?> type = span.getClass();

        // getSpans also returns spans that merely overlap the range, so the loop removes only
        // those whose start, end and flags all match exactly.
        final Object[] spans = spannable.getSpans(start, end, type);
        for (final Object query : spans) {
            if (spannable.getSpanStart(query) == start
                    && spannable.getSpanEnd(query) == end
                    && spannable.getSpanFlags(query) == flags) {
                spannable.removeSpan(query);
            }
        }

        spannable.setSpan(span, start, end, flags);
    }
}
