package exam.support;

/**
 * The thing whose change a {@link ChangeListener} is told about.
 */
public interface ChangeSource<T> {
}
