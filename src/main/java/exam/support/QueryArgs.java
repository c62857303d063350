package exam.support;

/** A field that a property is read from or written to. */
public class QueryArgs {
}
