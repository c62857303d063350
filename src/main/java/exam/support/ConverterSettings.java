package exam.support;

/** Converter settings of a member. */
public final class ConverterSettings {
    /**
     * Abstract and empty, so it is only used through subclasses.
     */
    public abstract static class Mode {
    }
}
