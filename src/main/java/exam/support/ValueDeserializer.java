package exam.support;

public final class ValueDeserializer extends FeatureConfig<ReadFeature, ValueDeserializer> {
    public final int mask;
    public final NodeFactory defaultStyle;
    public final int inputLimit;
    public final int outputLimit;
    public final int maxLength;
    public final int bufferSize;

    public ValueDeserializer(SharedSettings base, MixInTable mixIns, SubtypeRegistry subtypes, RootNameTable rootNames, OverrideTable extras) {
        super(base, mixIns, subtypes, rootNames, extras);
        mask = BaseConfig.collectDefaults(ReadFeature.class);
        defaultStyle = NodeFactory.DEFAULT;
        inputLimit = 0;
        outputLimit = 0;
        maxLength = 0;
        bufferSize = 0;
    }

    @Override
    public FormatSettings.Value getDefaultFormat(Class<?> type) {
        TypeOverride objectIdInfo = findOverride(type);
        if (objectIdInfo != null) {
            FormatSettings.Value callbacks = objectIdInfo.getCallbacks();
            if (callbacks != null) {
                return callbacks;
            }
        }
        return BaseConfig.DEFAULT_FORMAT;
    }

    @Override
    public AnnotationInspector getAnnotationInspector() {
        return this.isEnabled(MapperOption.USE_ANNOTATIONS) ? super.getAnnotationInspector() : NoAnnotationInspector.EMPTY;
    }

    public ValueDeserializer withFeatures(MapperOption... features) {
        int featureFlags = mapperFlags;
        for (MapperOption feature : features) {
            featureFlags |= feature.getMask();
        }
        return featureFlags == mapperFlags ? this : new ValueDeserializer(this, featureFlags, mask, inputLimit, outputLimit, maxLength, bufferSize);
    }

    public ValueDeserializer withoutFeatures(MapperOption... features) {
        int featureFlags = mapperFlags;
        for (MapperOption feature : features) {
            featureFlags &= ~feature.getMask();
        }
        return featureFlags == mapperFlags ? this : new ValueDeserializer(this, featureFlags, mask, inputLimit, outputLimit, maxLength, bufferSize);
    }

    public ValueDeserializer(ValueDeserializer source, int flags, int mask, int inputLimit, int outputLimit, int maxLength, int bufferSize) {
        super(source, flags);
        this.mask = mask;
        defaultStyle = source.defaultStyle;
        this.inputLimit = inputLimit;
        this.outputLimit = outputLimit;
        this.maxLength = maxLength;
        this.bufferSize = bufferSize;
    }

    @Override
    public TypeDescription introspectClassAnnotations(ResolvedType javaType) {
        return getClassInspector().create(this, javaType, this);
    }
}
