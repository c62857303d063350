package exam.support;

/** A group value written into a coded output. */
public interface GroupWriter {
    /**
     * Byte count that writeTo will write.
     */
    int serializedSize();

    /**
     * Throws IOException when the output fails.
     */
    void writeTo(CodedOutput out) throws java.io.IOException;
}
