/*
 * Holds what one deserialization pass shares: the factory that builds deserializers, the cache
 * that keeps them, feature flags, the config, a target type and per-call attributes. The
 * constructor requires a factory and sets everything else to a default: zero flags, no config, no
 * type and no attributes. getNodeFactory reads through the config, so it works only once _config
 * has a value.
 */
package exam.support;

import java.io.Serializable;

/**
 * The attributes field is transient, so it is not restored by Java deserialization and must be
 * rebuilt.
 */
public abstract class DeserializationContext
    extends DatabindContext
    implements Serializable
{
    public final DeserializerFactory _factory;

    public final DeserializerCache _cache;

    public final int _featureFlags;

    public final DeserializationConfig _config;

    public final Class<?> _type;

    public transient ContextAttributes _attributes;

    public DeserializationContext(final DeserializerFactory factory, final DeserializerCache cache) {
        if (factory == null) {
            throw new IllegalArgumentException("Can not pass null DeserializerFactory");
        }
        this._factory = factory;
        // A null cache is replaced with a fresh default one, so _cache is never null.
        this._cache = ((cache == null) ? new DeserializerCache() : cache);
        this._featureFlags = 0;
        // This constructor leaves no config, so getNodeFactory() will throw on its null
        // unless a subclass sets one.
        this._config = null;
        this._type = null;
        this._attributes = null;
    }

    @Override
    public DeserializationConfig getConfig() {
        // May be null, because the constructor leaves the config unset.
        return this._config;
    }

    @Override
    public final NodeFactory getNodeFactory() {
        return this._config.getNodeFactory();
    }
}
