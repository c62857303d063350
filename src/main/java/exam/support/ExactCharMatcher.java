/*
 * A Guava CharMatcher that accepts exactly one char and prints that char as four hex digits.
 */
package exam.support;

import com.google.common.base.CharMatcher;

public final class ExactCharMatcher extends CharMatcher {
    public final char match;

    public ExactCharMatcher(char match) {
        this.match = match;
    }

    @Override
    public boolean matches(char c) {
        return c == match;
    }

    @Override
    public String toString() {
        int value = match;
        // The loop writes the low 16 bits as four hex digits into indexes 5 down to 2, most
        // significant first; for example, 'A' (0x41) yields 0, 0, 4, 1.
        char[] hex = new char[6];
        for (int i = 0; i < 4; i++) {
            hex[5 - i] = "0123456789ABCDEF".charAt(value & 0xf);
            value >>= 4;
        }
        return "CharMatcher.is('" + String.copyValueOf(hex) + "')";
    }
}
