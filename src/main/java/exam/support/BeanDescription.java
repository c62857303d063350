package exam.support;

/** What is known of a bean class a serializer is built for: its type, annotations and properties. */
public abstract class BeanDescription {
}
