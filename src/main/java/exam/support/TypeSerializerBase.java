/*
 * Shared base for type id writers: the resolver and property are fixed at construction, both id
 * helpers forward to the resolver, and getPropertyName returns null unless a subclass overrides
 * it.
 */
package exam.support;

/** Base of the type id writers: resolves ids through a {@link TypeIdResolver}. */
public abstract class TypeSerializerBase extends TypeSerializer {
    public final TypeIdResolver _idResolver;
    public final BeanProperty _property;

    protected TypeSerializerBase(TypeIdResolver idRes, BeanProperty property) {
        this._idResolver = idRes;
        this._property = property;
    }

    @Override
    public String getPropertyName() {
        return null;
    }

    protected String idFromValue(Object value) {
        return _idResolver.idFromValue(value);
    }

    protected String idFromValueAndType(Object value, Class<?> type) {
        return _idResolver.idFromValueAndType(value, type);
    }
}
