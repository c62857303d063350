package exam.support;

/**
 * A registry of extensions; {@link EmptyRegistry} holds none.
 */
public interface RegistryLite {
}
