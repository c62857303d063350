/*
 * Holds the shared settings source and optional per-property format overrides. The copy
 * constructor carries both over, and findFormatOverrides returns the stored overrides whatever
 * provider or base type is passed.
 */
package exam.support;

/** Base of the written properties: keeps the source of the property's serializer settings. */
public abstract class BaseSerializer implements BeanProperty {
    public final SerializerSource source;
    /** The format settings given for this property, or null. */
    public JsonFormat.Overrides formatOverrides;

    protected BaseSerializer(SerializerSource source) {
        this.source = source;
    }

    protected BaseSerializer(BaseSerializer src) {
        this.source = src.source;
        this.formatOverrides = src.formatOverrides;
    }

    @Override
    public JsonFormat.Overrides findFormatOverrides(SerializerProvider provider, Class<?> baseType) {
        return formatOverrides;
    }
}
