package exam.support;

/**
 * Function that may throw a checked exception.
 */
public interface Transformer<T, R>
{
	R apply(T value) throws Exception;
}
