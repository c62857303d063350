/*
 * Holds one key's type URL, serialized key data and output prefix type in final fields set by the
 * constructor. The getters return them as stored, and newBuilder hands out a new KeysetBuilder.
 */
package exam.support;

/** A key: its type URL, serialized key data and output prefix type. */
public final class Keyset {
    public final String typeUrl;
    public final Bytes keyData;
    public final OutputPrefixType outputPrefixType;

    public Keyset(String typeUrl, Bytes keyData, OutputPrefixType outputPrefixType) {
        this.typeUrl = typeUrl;
        this.keyData = keyData;
        this.outputPrefixType = outputPrefixType;
    }

    public static KeysetBuilder newBuilder() {
        return new KeysetBuilder();
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public Bytes getKeyData() {
        return keyData;
    }

    public OutputPrefixType getOutputPrefixType() {
        return outputPrefixType;
    }
}
