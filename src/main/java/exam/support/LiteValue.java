package exam.support;

/** The default entry of a map field: its key and value defaults. */
public class LiteValue {
}
