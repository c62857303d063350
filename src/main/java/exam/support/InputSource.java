package exam.support;

/**
 * A source that can be opened as a stream, with its length (-1 when unknown), paths and name.
 */
public interface InputSource {
    java.io.InputStream openStream();

    /**
     * -1 means the length is unknown, not that the source is empty.
     */
    long getLength();

    String[] getPaths();

    String getName();
}
