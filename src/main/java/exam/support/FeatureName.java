package exam.support;

import java.io.ByteArrayOutputStream;

/** A feature a remote config turns on for the app, by name. */
public final class FeatureName extends LiteMessage {
    public String name = "";

    public String getName() {
        return name;
    }

    @Override
    protected void mergeField(int number, Object value) {
        // Only field 1 is read. Any other field is dropped and not written back.
        if (number == 1) {
            name = string(value);
        }
    }

    @Override
    public byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeField(out, 1, name);
        return out.toByteArray();
    }
}
