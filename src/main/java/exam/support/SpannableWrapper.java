/*
 * Spannable that forwards to a delegate and, before the first span change, replaces a
 * precomputed-text delegate with a SpannableString copy. Reads go straight to the delegate. Only
 * setSpan and removeSpan trigger the copy check, and the copied flag stops that check from running
 * again.
 */
package exam.support;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.Spannable;
import android.text.SpannableString;

import java.util.stream.IntStream;

public class SpannableWrapper implements Spannable {
    public Spannable delegate;
    /**
     * Set to true on the first span change whether or not a copy was made. After that,
     * copyIfNeeded leaves the delegate alone.
     */
    public boolean copied = false;

    public SpannableWrapper(Spannable spannable) {
        this.delegate = spannable;
    }

    /**
     * Picks the check by platform level. API 28 (P) and later also treat framework PrecomputedText
     * as needing a copy, while earlier levels check only PrecomputedTextCompat. A new instance is
     * built on each call.
     */
    public static Impl getImpl() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            return new Api28Impl();
        }
        return new Impl();
    }

    /**
     * Plain text is copied into a SpannableString at once. The first span change still runs the
     * check, finds no precomputed text, and only sets the flag.
     */
    public SpannableWrapper(CharSequence text) {
        this.delegate = new SpannableString(text);
    }

    /**
     * May copy the delegate into a SpannableString if required.
     */
    public final void copyIfNeeded() {
        final Spannable delegateSpannable = this.delegate;
        // Example: on the first setSpan with a PrecomputedText delegate on API 28, copied is false
        // and needsCopy is true, so the delegate is copied. The second call returns here.
        if (copied || !getImpl().needsCopy(delegateSpannable)) {
            copied = true;
            return;
        }
        // The copy keeps the text and spans. Later span edits go to the copy, and the original
        // spannable is left untouched.
        this.delegate = new SpannableString(delegateSpannable);
        copied = true;
    }

    @Override
    public void removeSpan(Object what) {
        // The check must come first so the removal lands on the delegate that will be kept.
        copyIfNeeded();
        this.delegate.removeSpan(what);
    }

    @Override
    public void setSpan(Object what, int start, int end, int flags) {
        copyIfNeeded();
        this.delegate.setSpan(what, start, end, flags);
    }

    @Override
    public char charAt(int index) {
        return delegate.charAt(index);
    }

    @Override
    public IntStream chars() {
        return CharSequenceHelper.chars(delegate);
    }

    @Override
    public IntStream codePoints() {
        return CharSequenceHelper.codePoints(this.delegate);
    }

    @Override
    public int length() {
        return this.delegate.length();
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return delegate.subSequence(start, end);
    }

    @Override
    public <T> T[] getSpans(int start, int end, Class<T> type) {
        return delegate.getSpans(start, end, type);
    }

    @Override
    public int getSpanStart(Object tag) {
        return delegate.getSpanStart(tag);
    }

    @Override
    public int getSpanEnd(Object tag) {
        return delegate.getSpanEnd(tag);
    }

    @Override
    public int getSpanFlags(Object tag) {
        return delegate.getSpanFlags(tag);
    }

    @Override
    public int nextSpanTransition(int start, int limit, Class type) {
        return delegate.nextSpanTransition(start, limit, type);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    /**
     * Delegates to the stream methods of CharSequence.
     */
    public static class CharSequenceHelper {
        @SuppressWarnings("unused")
        public static IntStream chars(CharSequence cs) {
            return cs.chars();
        }

        @SuppressWarnings("unused")
        public static IntStream codePoints(CharSequence cs) {
            return cs.codePoints();
        }
    }

    public static class Api28Impl extends Impl {

        @Override
        public boolean needsCopy(CharSequence text) {
            // Framework PrecomputedText exists only from API 28, so this check lives only in
            // Api28Impl.
            return text instanceof PrecomputedText || text instanceof androidx.core.text.PrecomputedTextCompat;
        }
    }


    public static class Impl {

        public boolean needsCopy(CharSequence text) {
            return text instanceof androidx.core.text.PrecomputedTextCompat;
        }
    }

    /**
     * Returns the current delegate, which may be the copy rather than the spannable passed in.
     */
    public Spannable getDelegate() {
        return delegate;
    }
}
