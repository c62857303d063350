package exam.support;

/** Filters the properties a serializer writes. */
public interface ConfigFilter {
}
