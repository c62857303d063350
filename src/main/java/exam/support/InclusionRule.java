package exam.support;

/** Which values of a property are written. */
public final class InclusionRule {
    public enum Mode {
        ALWAYS, NON_NULL, NON_DEFAULT, NON_EMPTY
    }

    public static final class Value {
        public final Mode mode;

        public Value(Mode mode) {
            // A null mode is read as ALWAYS, so mode is never null.
            this.mode = (mode == null) ? Mode.ALWAYS : mode;
        }
    }
}
