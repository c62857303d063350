/*
 * Holds one config entry's name and token. mergeField fills them field by field, and toByteArray
 * writes them back as fields 1 and 2 in that order.
 */
package exam.support;

import java.io.ByteArrayOutputStream;

/** One named value of a remote config. */
public final class ConfigEntry extends LiteMessage {
    public String name = "";
    public String token = "";

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    @Override
    protected void mergeField(int number, Object value) {
        // Field 1 is the name and field 2 the token. Any other field number is ignored, so both
        // values stay as they were.
        if (number == 1) {
            name = string(value);
        } else if (number == 2) {
            token = string(value);
        }
    }

    @Override
    public byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeField(out, 1, name);
        writeField(out, 2, token);
        return out.toByteArray();
    }
}
