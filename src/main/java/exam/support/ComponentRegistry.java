package exam.support;

/**
 * The registry a {@link ComponentState} makes its factories for.
 */
public interface ComponentRegistry {
}
