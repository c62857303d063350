/*
 * Reads and writes a script program entry as field-numbered messages: the entry's field 1 holds
 * the program, whose field 1 is its name and whose every field 2 is one activity. Parsing handles
 * fields one at a time, so repeated activity fields append in the order they arrive, and writing
 * emits the name first, then the activities in list order.
 */
package exam.support;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** A script program carried in a remote config. */
public final class EesProgramEntry extends LiteMessage {
    public Program program = new Program();

    public Program getProgram() {
        return program;
    }

    @Override
    protected void mergeField(int number, Object value) throws KeyParseException {
        if (number == 1) {
            // Parses into the existing program object rather than a new one.
            parseFrom(program, (byte[]) value);
        }
    }

    @Override
    public byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeField(out, 1, program);
        return out.toByteArray();
    }

    /** The program's name and its activities. */
    public static final class Program extends LiteMessage {
        public String name = "";
        public final List<EesActivity> activities = new ArrayList<>();

        public String getName() {
            return name;
        }

        public List<EesActivity> getActivities() {
            return activities;
        }

        @Override
        protected void mergeField(int number, Object value) throws KeyParseException {
            if (number == 1) {
                name = string(value);
            } else if (number == 2) {
                // Each field 2 adds a newly parsed activity to the end of the list; earlier
                // activities are kept.
                activities.add((EesActivity) parseFrom(new EesActivity(), (byte[]) value));
            }
        }

        @Override
        public byte[] toByteArray() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            writeField(out, 1, name);
            for (EesActivity activity : activities) {
                writeField(out, 2, activity);
            }
            return out.toByteArray();
        }
    }
}
