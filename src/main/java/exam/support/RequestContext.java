package exam.support;

/** The serialization settings a serializer is built for. */
public abstract class RequestContext {
}
