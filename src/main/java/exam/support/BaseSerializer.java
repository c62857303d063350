package exam.support;

/** Base of the written properties: keeps the source of the property's serializer settings. */
public abstract class BaseSerializer {
    public final SerializerSource source;

    protected BaseSerializer(SerializerSource source) {
        this.source = source;
    }

    protected BaseSerializer(BaseSerializer src) {
        this.source = src.source;
    }
}
