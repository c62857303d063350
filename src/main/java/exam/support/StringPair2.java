package exam.support;

public final class StringPair2 {

    public String first;

    public String second;

    /**
     * Each factory sets exactly one field; the other stays null.
     */
    public static StringPair2 ofFirst(String first) {
        StringPair2 sb = new StringPair2();
        sb.first = first;
        return sb;
    }

    public static StringPair2 ofSecond(String second) {
        StringPair2 sb = new StringPair2();
        sb.second = second;
        return sb;
    }

    public final String getFirst() {
        return this.first;
    }

    public final String getSecond() {
        return this.second;
    }
}
