/*
 * Holds the mapper features switched on for a serialization run, and answers whether a given
 * feature is on.
 */
package exam.support;

import java.util.EnumSet;
import java.util.Set;

/** The serialization settings a serializer is built for. */
public abstract class SerializationConfig extends MapperConfig<SerializationConfig> {
    /**
     * Starts empty, so every feature is off until added to the set.
     */
    public final Set<MapperFeature> features = EnumSet.noneOf(MapperFeature.class);

    public boolean isFeatureEnabled(MapperFeature feature) {
        return features.contains(feature);
    }
}
