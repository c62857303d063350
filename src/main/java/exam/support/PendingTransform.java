package exam.support;

/**
 * A transformation of a pending result that keeps its client's connection in use until released.
 */
public final class PendingTransform {
}
