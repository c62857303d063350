/*
 * Mutable pair of two strings. Each factory sets exactly one field and leaves the other null. The
 * getters return the fields as they stand, and the public fields can still be changed.
 */
package exam.support;

public final class StringPair2 {

    public String first;

    public String second;

    public static StringPair2 ofFirst(String first) {
        StringPair2 pair = new StringPair2();
        pair.first = first;
        return pair;
    }

    public static StringPair2 ofSecond(String second) {
        StringPair2 pair = new StringPair2();
        pair.second = second;
        return pair;
    }

    public final String getFirst() {
        return this.first;
    }

    public final String getSecond() {
        return this.second;
    }
}
