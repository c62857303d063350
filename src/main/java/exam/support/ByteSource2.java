package exam.support;

/**
 * A readable source of bytes with its paths and a name.
 */
public interface ByteSource2 {
    java.io.InputStream openStream();

    String[] getPaths();

    String getName();
}
