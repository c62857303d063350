package exam.support;

/** How the output of a key is prefixed; the declaration order gives the wire numbers. */
public enum OutputPrefixType {
    /**
     * Ordinals run from UNKNOWN_PREFIX 0 to CRUNCHY 4, so add new values only at the end.
     */
    UNKNOWN_PREFIX,
    TINK,
    LEGACY,
    RAW,
    CRUNCHY
}
