/*
 * Collects a type URL, value and output prefix type through chained setters and passes them to a
 * new Keyset on build; a field that is never set keeps its default, which for the prefix type is
 * UNKNOWN_PREFIX.
 */
package exam.support;

/** Builds a Keyset; unset fields stay empty. */
public final class KeysetBuilder {
    public String typeUrl = "";
    public Bytes value = Bytes.EMPTY;
    public OutputPrefixType outputPrefixType = OutputPrefixType.UNKNOWN_PREFIX;

    public KeysetBuilder setTypeUrl(String typeUrl) {
        this.typeUrl = typeUrl;
        return this;
    }

    public KeysetBuilder setValue(Bytes value) {
        this.value = value;
        return this;
    }

    public KeysetBuilder setOutputPrefixType(OutputPrefixType outputPrefixType) {
        this.outputPrefixType = outputPrefixType;
        return this;
    }

    /**
     * Each call builds a new Keyset from the current fields, so the builder can be changed and
     * built again.
     */
    public Keyset build() {
        return new Keyset(typeUrl, value, outputPrefixType);
    }
}
