package exam.support;

/**
 * The result a ResultCallback is told about.
 */
public interface ResultHolder {
}
