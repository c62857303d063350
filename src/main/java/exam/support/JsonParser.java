package exam.support;

/** Reads JSON content; here only the kinds of numbers it tells apart. */
public abstract class JsonParser {
    public enum NumberType {
        INT, LONG, BIG_INTEGER, FLOAT, DOUBLE, BIG_DECIMAL
    }
}
