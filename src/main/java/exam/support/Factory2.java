package exam.support;

/** A provider that makes its instances itself. */
public interface Factory2<T> extends Provider2<T> {
}
