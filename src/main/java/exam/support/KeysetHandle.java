/*
 * Wraps a Keyset and builds one from a type URL, value bytes and a numeric variant that selects
 * the output prefix type. Getters read back from the wrapped keyset, and getOutputPrefixVariant
 * turns the prefix type back into a number.
 */
package exam.support;

public final class KeysetHandle {
    /**
     * Set once in the constructor; every getter reads from it.
     */
    public final Keyset keyset;

    public KeysetHandle(Keyset keyset) {
        this.keyset = keyset;
    }

    public static KeysetHandle create(String typeUrl, byte[] value, int variant) {
        KeysetBuilder keysetBuilder = Keyset.newBuilder();
        keysetBuilder.setTypeUrl(typeUrl);
        keysetBuilder.setValue(Bytes.copyFrom(value));
        OutputPrefixType prefixType;
        // The switch uses variant minus 1, so 1 picks TINK, 2 LEGACY and 3 RAW, while any other
        // value, such as 0 or 5, falls to CRUNCHY.
        switch (variant - 1) {
            case 0:
                prefixType = OutputPrefixType.TINK;
                break;
            case 1:
                prefixType = OutputPrefixType.LEGACY;
                break;
            case 2:
                prefixType = OutputPrefixType.RAW;
                break;
            default:
                prefixType = OutputPrefixType.CRUNCHY;
                break;
        }
        keysetBuilder.setOutputPrefixType(prefixType);
        return new KeysetHandle(keysetBuilder.build());
    }


    public final Keyset getKeyset() {
        return this.keyset;
    }

    public final String getTypeUrl() {
        return this.keyset.getTypeUrl();
    }

    public final byte[] getPrimitiveBytes() {
        return this.keyset.getKeyData().toByteArray();
    }

    /** Returns the ordinal of the output prefix type; only ordinals 1 to 4 are accepted. */
    public final int getOutputPrefixVariant() {
        OutputPrefixType prefixType = this.keyset.getOutputPrefixType();
        int variant;
        switch (prefixType.ordinal()) {
            case 1:
                variant = 1;
                break;
            case 2:
                variant = 2;
                break;
            case 3:
                variant = 3;
                break;
            case 4:
                variant = 4;
                break;
            default:
                {
                    throw new IllegalArgumentException("Unknown output prefix type");
                }
        }
        return variant;
    }
}
