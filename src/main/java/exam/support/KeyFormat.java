package exam.support;

/** A key format message with the output prefix type that new keys of it get. */
public final class KeyFormat {
    public final Object keyFormat;
    public final int outputPrefixType;

    public KeyFormat(Object keyFormat, int outputPrefixType) {
        this.keyFormat = keyFormat;
        this.outputPrefixType = outputPrefixType;
    }
}
