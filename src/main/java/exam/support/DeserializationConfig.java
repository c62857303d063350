/*
 * Immutable read-side mapper config. FeatureConfig carries the shared settings and mapper flags,
 * and this class adds a read-feature mask, a node factory and four int limits. The public
 * constructor starts from ReadFeature defaults with all limits at zero. withFeatures and
 * withoutFeatures return this when the flags do not change, and otherwise return a copy made
 * through the second constructor.
 */
package exam.support;

public final class DeserializationConfig extends FeatureConfig<ReadFeature, DeserializationConfig> {
    public final int mask;
    public final NodeFactory nodeFactory;
    public final int inputLimit;
    public final int outputLimit;
    public final int maxLength;
    public final int bufferSize;

    public DeserializationConfig(SharedSettings base, MixInTable mixIns, SubtypeRegistry subtypes, RootNameTable rootNames, OverrideTable extras) {
        super(base, mixIns, subtypes, rootNames, extras);
        mask = MapperConfig.collectDefaults(ReadFeature.class);
        nodeFactory = NodeFactory.DEFAULT;
        inputLimit = 0;
        outputLimit = 0;
        maxLength = 0;
        bufferSize = 0;
    }

    public NodeFactory getNodeFactory() {
        return nodeFactory;
    }

    @Override
    public JsonFormat.Overrides getDefaultFormat(Class<?> type) {
        TypeOverride override = findOverride(type);
        // Falls back to the shared DEFAULT_FORMAT when the type has no override or its override
        // has no format.
        if (override != null) {
            JsonFormat.Overrides format = override.getFormat();
            if (format != null) {
                return format;
            }
        }
        return MapperConfig.DEFAULT_FORMAT;
    }

    @Override
    public AnnotationIntrospector getAnnotationInspector() {
        // With USE_ANNOTATIONS off, EmptyBase.EMPTY is returned in place of the superclass
        // inspector.
        return this.isEnabled(MapperFeature.USE_ANNOTATIONS) ? super.getAnnotationInspector() : EmptyBase.EMPTY;
    }

    public DeserializationConfig withFeatures(MapperFeature... features) {
        // Example: flags 0b0101 with a feature mask of 0b0010 give 0b0111 and a new config. A
        // feature that is already on leaves the flags equal, so this is returned.
        int featureFlags = mapperFlags;
        for (MapperFeature feature : features) {
            featureFlags |= feature.getMask();
        }
        return featureFlags == mapperFlags ? this : new DeserializationConfig(this, featureFlags, mask, inputLimit, outputLimit, maxLength, bufferSize);
    }

    public DeserializationConfig withoutFeatures(MapperFeature... features) {
        int featureFlags = mapperFlags;
        for (MapperFeature feature : features) {
            // Clears each feature's bits. Features that are already off leave the flags unchanged,
            // so no copy is made.
            featureFlags &= ~feature.getMask();
        }
        return featureFlags == mapperFlags ? this : new DeserializationConfig(this, featureFlags, mask, inputLimit, outputLimit, maxLength, bufferSize);
    }

    public DeserializationConfig(DeserializationConfig source, int flags, int mask, int inputLimit, int outputLimit, int maxLength, int bufferSize) {
        super(source, flags);
        this.mask = mask;
        // Always copied from the source, so every copy keeps the original node factory. Its
        // parameters give no way to change it.
        nodeFactory = source.nodeFactory;
        this.inputLimit = inputLimit;
        this.outputLimit = outputLimit;
        this.maxLength = maxLength;
        this.bufferSize = bufferSize;
    }

    @Override
    public BasicBeanDescription introspectClassAnnotations(JavaType javaType) {
        return getClassInspector().forClassAnnotations(this, javaType, this);
    }
}
