package exam.support;

/** Which values of a property are written. */
public final class InclusionRule {
    public enum Mode {
        ALWAYS, NON_NULL, NON_DEFAULT, NON_EMPTY
    }
}
