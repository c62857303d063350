package exam.support;

/** Base of the mapper configurations. */
public abstract class BaseConfig {
}
