package exam.support;

/** Settings of a property that a writer keeps; the default carries none. */
public final class PropertyMetadata implements SerializerSource {
    /**
     * Carries no settings, so one shared instance serves every property.
     */
    public static final PropertyMetadata DEFAULT = new PropertyMetadata();
}
