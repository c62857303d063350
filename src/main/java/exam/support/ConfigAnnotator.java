package exam.support;

/** Adds annotations to the types a serializer handles. */
public interface ConfigAnnotator {
}
