package exam.support;

import java.io.IOException;

/** A target that raw bytes are written into. */
public abstract class ByteSinkBase {
    public abstract void writeRawBytes(byte[] value, int offset, int length) throws IOException;
}
