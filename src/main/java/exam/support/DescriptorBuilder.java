package exam.support;

/** Collects the property writers and settings a bean serializer is built from. */
public abstract class DescriptorBuilder {
}
