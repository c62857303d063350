/*
 * Lists mapper settings with their default states; each setting's bit comes from its position in
 * the enum.
 */
package exam.support;

/** Settings that change how classes and their members are read. */
public enum MapperFeature implements MapperConfig.Feature {
    /** Annotations are read to find settings. */
    USE_ANNOTATIONS(true),
    /** Public members are made accessible by reflection as well, not only non-public ones. */
    OVERRIDE_PUBLIC_ACCESS_MODIFIERS(true);

    public final boolean defaultState;

    MapperFeature(boolean defaultState) {
        this.defaultState = defaultState;
    }

    @Override
    public boolean enabledByDefault() {
        return defaultState;
    }

    @Override
    public int getMask() {
        // The bit is 1 shifted left by the ordinal: USE_ANNOTATIONS gives 1 and
        // OVERRIDE_PUBLIC_ACCESS_MODIFIERS gives 2. Reordering the constants changes the masks,
        // and an int holds only 32 such bits.
        return 1 << ordinal();
    }
}
