package exam.support;

/**
 * The runtime that built-in functions such as {@link GetVersionFunction} are made for.
 */
public interface FunctionHost {
}
