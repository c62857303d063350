package exam.support;

/**
 * Where a delivered response came from.
 */
public interface ResponseSource {
}
