/*
 * Base for configs that carry shared settings, optional lookup tables and a bit set of mapper
 * features. The first constructor starts from the feature defaults. The second copies every table
 * reference from an existing config and replaces only the flag word, so a copy can differ in flags
 * alone while sharing the same tables. The accessors read from base or from a table, and a null
 * table gives null.
 */
package exam.support;

/** A config with shared settings, mix-ins, subtypes, root names, type overrides and feature flags. */
public abstract class FeatureConfig<F extends Enum<F> & MapperConfig.Feature, T extends FeatureConfig<F, T>>
        extends MapperConfig<T> implements ClassIntrospector.Resolver {
    public final SharedSettings base;
    public final MixInTable mixIns;
    public final SubtypeRegistry subtypes;
    public final RootNameTable rootNames;
    public final OverrideTable extras;
    /** The MapperFeature flags that are on. */
    public final int mapperFlags;

    protected FeatureConfig(SharedSettings base, MixInTable mixIns, SubtypeRegistry subtypes, RootNameTable rootNames, OverrideTable extras) {
        this.base = base;
        this.mixIns = mixIns;
        this.subtypes = subtypes;
        this.rootNames = rootNames;
        this.extras = extras;
        this.mapperFlags = collectDefaults(MapperFeature.class);
    }

    protected FeatureConfig(FeatureConfig<F, T> src, int mapperFlags) {
        this.base = src.base;
        this.mixIns = src.mixIns;
        this.subtypes = src.subtypes;
        this.rootNames = src.rootNames;
        this.extras = src.extras;
        this.mapperFlags = mapperFlags;
    }

    /** The format settings for values of {@code type} that no annotation gives. */
    public abstract JsonFormat.Overrides getDefaultFormat(Class<?> type);

    /** The description of {@code type} with its class annotations only. */
    public abstract BasicBeanDescription introspectClassAnnotations(JavaType type);

    public final boolean isEnabled(MapperFeature f) {
        // Bit test: a feature is on when its mask shares a set bit with mapperFlags. For example,
        // flags 0b101 with mask 0b100 give true.
        return (mapperFlags & f.getMask()) != 0;
    }

    public TypeOverride findOverride(Class<?> type) {
        // A null extras table means there are no overrides, so every type yields null.
        return (extras == null) ? null : extras.findOverride(type);
    }

    public AnnotationIntrospector getAnnotationInspector() {
        return base.annotationIntrospector;
    }

    public ClassIntrospector getClassInspector() {
        return base.classIntrospector;
    }

    @Override
    public TypeBuilder getTypeFactory() {
        return base.typeFactory;
    }

    @Override
    public Class<?> findMixInClassFor(Class<?> cls) {
        return (mixIns == null) ? null : mixIns.findMixInClassFor(cls);
    }
}
