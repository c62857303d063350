package exam.support;

/** Reads and writes the fields of messages of one type. */
public interface SchemaAdapter {
}
