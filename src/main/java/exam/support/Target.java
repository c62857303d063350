package exam.support;

/**
 * What a pending request loads into.
 */
public interface Target {
}
