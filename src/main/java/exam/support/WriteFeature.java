package exam.support;

/** Settings that change how values are written. */
public enum WriteFeature {
    /** A one-element array or collection is written as its lone element. */
    WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED,
    /** Serializers are chosen by declared type, not by each value's runtime class. */
    USE_STATIC_TYPING,
    /** A value that refers directly to itself is reported as an error. */
    FAIL_ON_SELF_REFERENCES
}
