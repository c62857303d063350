package exam.support;

import java.io.IOException;

/** Writes JSON content value by value. */
public abstract class JsonGenerator {
    public abstract void writeString(String text) throws IOException;

    public abstract void writeBoolean(boolean state) throws IOException;

    public abstract void writeNull() throws IOException;

    public abstract void writeNumber(long value) throws IOException;
}
