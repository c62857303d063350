package exam.support;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** One named activity of a script program and the expressions it runs. */
public final class EesActivity extends LiteMessage {
    /**
     * Empty, not null, when field 1 is absent.
     */
    public String name = "";
    public final List<Expression> expressions = new ArrayList<>();

    public String getName() {
        return name;
    }

    @Override
    protected void mergeField(int number, Object value) throws KeyParseException {
        if (number == 1) {
            name = string(value);
        } else if (number == 2) {
            // Each field 2 adds one expression, in wire order; repeated fields are kept, not
            // merged.
            expressions.add((Expression) MessageImpl.parseFrom(Expression.getDefaultInstance(), (byte[]) value, null));
        }
    }

    @Override
    public byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeField(out, 1, name);
        for (int i = 0; i < expressions.size(); i++) {
            // Expression messages carry no fields, so each is written empty.
            writeField(out, 2, new byte[0]);
        }
        return out.toByteArray();
    }
}
