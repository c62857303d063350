package exam.support;

/** Settings that change how classes and their members are read. */
public enum MapperFeature {
    /** Public members are made accessible by reflection as well, not only non-public ones. */
    OVERRIDE_PUBLIC_ACCESS_MODIFIERS
}
