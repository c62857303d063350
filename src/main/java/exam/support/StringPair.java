/*
 * Immutable holder of two strings exposed through getters; Default is a concrete subclass that
 * adds nothing beyond the shared constructor.
 */
package exam.support;

public abstract class StringPair {
    public final String first;
    public final String second;

    public String getFirst() {
        return this.first;
    }

    public String getSecond() {
        return this.second;
    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public static class Default extends StringPair {
        public Default(String first, String second) {
            super(first, second);
        }
    }
}
