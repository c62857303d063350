package exam.support;

/** Describes a property that a writer is built for. */
public abstract class SerializerBuilder {
    public abstract SerializerSource getSerializerSource();
}
